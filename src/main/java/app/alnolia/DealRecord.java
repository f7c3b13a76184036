/*
 * Mutable holder for one deal's result; several of its field names match the DealStatistics
 * columns that DealStatisticsDao filters and averages on.
 */
package app.alnolia;

import cards.Direction;
import cards.Strain;

public final class DealRecord {
    public Game game;

    public String dealId;

    public Direction declarer;

    public Strain trumpSuit;

    public int tricks;

    public int level;

    public int totalPointsNorthSouthTeam;

    public int totalPointsEastWestTeam;

    public boolean made;

    public boolean slamMade;

    public ContractType contractType;
}
