/*
 * Two constants for the aces-and-faces rule: disabled, or no aces no faces.
 */
package app.game.ai;

public enum AcesAndFacesRule {
  DISABLED,
  NO_ACES_NO_FACES
}
