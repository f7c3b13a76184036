/*
 * Mutable holder that groups a game and a name with a raw list of deals and a Team.
 */
package app.alnolia;

import java.util.List;

import cards.Team;

public final class DealFilter {
    public Game game;

    public String name;

    public List deals;

    public Team pair;
}
