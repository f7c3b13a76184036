/*
 * Serializable base for a game's rule settings. Subclasses supply the name and kitty size, and the
 * name also serves as the text form and as part of the native query in isAllowed.
 */
package game.state;

import app.game.ai.GameOptions;

import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import java.io.Serializable;

public abstract class GameSettings implements Serializable {

	public String name;

	public int timeLimit;

	public long createdAt;

	public ScoreMode scoreMode;

	public int maxPoints;

	public int maxHands;

	public PlayOutPolicy playOutPolicy;

	public boolean jokerEnabled;

	public boolean allowOverbid;

	public int minBid;

	public boolean rated;

	public BonusLevel bonusLevel;

	/**
	 * True only when the native wrapper answers exactly "t" to a query built from this settings
	 * name and the options name; a new wrapper is created on every call.
	 */
	public final boolean isAllowed(GameOptions options) {
		FiveHundredCppAiWrapper wrapper = new FiveHundredCppAiWrapper();
		return wrapper.query("gre|" + this.getName() + "$" + options.getName()).equals("t");
	}


	public abstract String getName();

	public abstract int getKittySize();

	/**
	 * equals and hashCode always throw, so settings objects cannot be compared with equals or
	 * stored in hash-based collections.
	 */
	@Override
	public final boolean equals(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final int hashCode() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final String toString() {
		return this.getName();
	}
}
