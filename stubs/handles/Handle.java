// Stand-in for a library handle type that the code only null-checks (as the code names it).
package handles;

public interface Handle {
}
