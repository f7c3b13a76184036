/*
 * Four ad consent states; MainActivityBase shows its consent menu item only for OBTAINED.
 */
package app.ui;

public enum AdConsentStatus {OBTAINED, NOT_REQUIRED, REQUIRED, UNKNOWN}
