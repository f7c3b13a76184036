package game.state;

import cards.Cards;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Filled by StateParser from field 28 and left null when that field is empty.
 */
public final class SuitHoldings {

	public Cards trump;

	public HashMap cardsBySuit;  // suit -> set of players
	public ArrayList cardsByPlayer;  // one set of suits per player

}
