/*
 * Holds the five settings that together fix the order of a hand, as an immutable value compared
 * field by field. Two instances with the same rank order, suit order, trump end, trump strain and
 * red-black flag are equal and hash alike, whichever objects they are, so a stored choice can be
 * matched or used as a key.
 */
package sorting;

import java.util.Objects;

import cards.Strain;

/**
 * Everything that decides the order of a hand; equal types sort alike.
 */
public final class HandSortType {
    public final RankSortType rankSortType;
    public final SuitSortType suitSortType;
    public final TrumpLocationType trumpLocationType;
    /**
     * May be null; HandSorter then treats the hand as having no trump suit.
     */
    public final Strain trump;
    public final boolean alternateRedAndBlackSuits;

    public HandSortType(RankSortType rankSortType, SuitSortType suitSortType,
                        TrumpLocationType trumpLocationType, Strain trump, boolean alternateRedAndBlackSuits) {
        this.rankSortType = rankSortType;
        this.suitSortType = suitSortType;
        this.trumpLocationType = trumpLocationType;
        this.trump = trump;
        this.alternateRedAndBlackSuits = alternateRedAndBlackSuits;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HandSortType)) {
            return false;
        }
        HandSortType other = (HandSortType) o;
        // Enum fields compare with ==, which for enum constants matches equals; a null trump
        // equals only another null trump.
        return rankSortType == other.rankSortType && suitSortType == other.suitSortType
                && trumpLocationType == other.trumpLocationType && trump == other.trump
                && alternateRedAndBlackSuits == other.alternateRedAndBlackSuits;
    }

    @Override
    public int hashCode() {
        return Objects.hash(rankSortType, suitSortType, trumpLocationType, trump, alternateRedAndBlackSuits);
    }
}
