// Stand-in for an exception that the code's error consumer swallows (as the code names it).
package errors;

public class SilentException extends Exception {
}
