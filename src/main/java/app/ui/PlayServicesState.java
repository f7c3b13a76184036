/*
 * Names the stages of a Play Services connection and sign-in status.
 */
package app.ui;

public enum PlayServicesState {
  INIT,
  PLAY_SERVICES_CONNECTING,
  PLAY_SERVICES_LOGGED_IN,
  PLAY_SERVICES_LOGGED_OUT,
  PLAY_SERVICES_NOT_AVAILABLE,
}
