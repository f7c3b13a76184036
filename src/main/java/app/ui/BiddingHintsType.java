/*
 * Choices for when bidding hints are shown to the player.
 */
package app.ui;

public enum BiddingHintsType {
	WHEN_ASKED,
	WHEN_DIFFERENT,
	ALWAYS,
}
