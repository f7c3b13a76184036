// Stand-in for AndroidX Fragment's StrictMode Violation (as the code names it).
package strictmode;

public class StrictModeViolation extends RuntimeException {
    public StrictModeViolation(String message) {
        super(message);
    }
}
