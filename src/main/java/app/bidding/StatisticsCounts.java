/*
 * A plain holder that counts nothing itself. Every field starts at Java's default of zero until
 * something assigns it, and the activity reads the values back.
 */
package app.bidding;

import com.briteren.android.fivehundred.StatisticsActivity;

/**
 * The numbers one statistics refresh loads (per team, then per seat) and then shows in the activity.
 */
public final class StatisticsCounts {
    /**
     * The screen these numbers belong to, fixed at construction.
     */
    public final StatisticsActivity activity;

    public int dealCount, gamesPlayed, gamesWonNorthSouth;
    /**
     * From here the team counters come in pairs, North-South first and then East-West, split by
     * declared, made, failed, suit, notrump and the nullo and open-nullo kinds.
     */
    public int declaredNorthSouth, declaredEastWest;
    public int madeNorthSouth, madeEastWest;
    public int failedNorthSouth, failedEastWest;
    public int suitNorthSouth, suitEastWest;
    public int notrumpNorthSouth, notrumpEastWest;
    public int nulloContractsNorthSouth, nulloContractsEastWest;
    public int openNulloContractsNorthSouth, openNulloContractsEastWest;
    public int nulloMadeNorthSouth, nulloMadeEastWest;
    public int openNulloMadeNorthSouth, openNulloMadeEastWest;
    public int slamsNorthSouth, slamsEastWest;
    public int normalDeclaredNorthSouth, normalDeclaredEastWest;
    public int nulloDeclaredNorthSouth, nulloDeclaredEastWest;
    public int openNulloDeclaredNorthSouth, openNulloDeclaredEastWest;
    /**
     * Points are kept as floats, unlike the int counters around them.
     */
    public float overallPointsNorthSouth, overallPointsEastWest, declaringPointsNorthSouth, declaringPointsEastWest,
            defendingPointsNorthSouth, defendingPointsEastWest;
    /**
     * Per-seat counters come in groups of four in the order North, South, East, West, mirroring
     * the team counters above.
     */
    public int contractsNorth, contractsSouth, contractsEast, contractsWest;
    public int declaredNorth, declaredSouth, declaredEast, declaredWest;
    public int madeNorth, madeSouth, madeEast, madeWest;
    public int failedNorth, failedSouth, failedEast, failedWest;
    public int suitNorth, suitSouth, suitEast, suitWest;
    public int notrumpNorth, notrumpSouth, notrumpEast, notrumpWest;
    public int nulloContractsNorth, nulloContractsSouth, nulloContractsEast, nulloContractsWest;
    public int openNulloContractsNorth, openNulloContractsSouth, openNulloContractsEast, openNulloContractsWest;
    public int nulloMadeNorth, nulloMadeSouth, nulloMadeEast, nulloMadeWest;
    public int openNulloMadeNorth, openNulloMadeSouth, openNulloMadeEast, openNulloMadeWest;
    public int slamsNorth, slamsSouth, slamsEast, slamsWest;
    public int normalDeclaredNorth, normalDeclaredSouth, normalDeclaredEast, normalDeclaredWest;
    public int nulloDeclaredNorth, nulloDeclaredSouth, nulloDeclaredEast, nulloDeclaredWest;
    public int openNulloDeclaredNorth, openNulloDeclaredSouth, openNulloDeclaredEast, openNulloDeclaredWest;

    /**
     * Only the activity is set here; the counters are left at zero for others to fill.
     */
    public StatisticsCounts(StatisticsActivity activity) {
        this.activity = activity;
    }
}
