/*
 * Choices for when an automatic claim is made, if ever.
 */
package app.ui;

public enum AutomaticClaimType {
    DISABLED,
    WHEN_ALL_HIGH,
    WHEN_POSSIBLE,
}
