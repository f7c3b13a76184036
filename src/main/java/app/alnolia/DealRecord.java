package app.alnolia;

import cards.Direction;
import cards.Suit2;

/**
 * Plain holder with public mutable fields; nothing here checks ranges or nulls.
 */
public final class DealRecord {
    public Game game;

    public String dealId;

    public Direction suitTrump;

    public Suit2 contract;

    public int tricks;

    public int level;

    public int score;

    public int overtricks;

    public boolean doubled;

    public boolean redoubled;

    public ContractType contractType;
}
