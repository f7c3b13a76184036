// Stand-in for the consent SDK's FormError (as the code names it).
package app.errors;

public class ErrorInfo {
}
