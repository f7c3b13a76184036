/*
 * Maps suits and strains to the string resource IDs of their display names.
 */
package app.ui;

import com.briteren.android.fivehundred.R;

import com.google.common.collect.ImmutableMap;

import cards.Suit;
import cards.Strain;

public abstract class SuitLabels {

    /**
     * ImmutableMap.of keeps this order and throws if a key appears twice.
     */
    public static final ImmutableMap suitNames = ImmutableMap.of(
            Suit.CLUBS, R.string.generic_clubs,
            Suit.DIAMONDS, R.string.generic_diamonds,
            Suit.HEARTS, R.string.generic_hearts,
            Suit.SPADES, R.string.generic_spades);

    /**
     * Keyed by Strain, which also has NOTRUMP, so no-trump gets a label here too.
     */
    public static final ImmutableMap trumpSuitNames = ImmutableMap.of(
            Strain.CLUBS, R.string.generic_clubs,
            Strain.DIAMONDS, R.string.generic_diamonds,
            Strain.HEARTS, R.string.generic_hearts,
            Strain.SPADES, R.string.generic_spades,
            Strain.NOTRUMP, R.string.generic_notrump);
}
