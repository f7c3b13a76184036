package app.ui;

import com.briteren.android.fivehundred.R;

import com.google.common.collect.ImmutableMap;

import cards.Suit;
import cards.Suit2;

/**
 * String resources for suit names.
 */
public abstract class SuitLabels {

    public static final ImmutableMap suitNames = ImmutableMap.of(
            Suit.CLUBS, R.string.generic_clubs,
            Suit.DIAMONDS, R.string.generic_diamonds,
            Suit.HEARTS, R.string.generic_hearts,
            Suit.SPADES, R.string.generic_spades);

    /**
     * Keyed by Suit2, which also has NOTRUMP, so no-trump gets a label here too.
     */
    public static final ImmutableMap trumpSuitNames = ImmutableMap.of(
            Suit2.CLUBS, R.string.generic_clubs,
            Suit2.DIAMONDS, R.string.generic_diamonds,
            Suit2.HEARTS, R.string.generic_hearts,
            Suit2.SPADES, R.string.generic_spades,
            Suit2.NOTRUMP, R.string.generic_notrump);
}
