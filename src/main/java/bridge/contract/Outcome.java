/*
 * Distinguishes a played board from one passed out or misdealt.
 */
package bridge.contract;

public enum Outcome {
    PLAY,
    PASSED_OUT,
    MISDEAL;
}
