/*
 * Two constants selecting tap-to-dismiss or automatic dismissal of a trick.
 */
package app.ui;

public enum DismissMode {TAP_TO_DISMISS_TRICK, AUTO_DISMISS_TRICK}
