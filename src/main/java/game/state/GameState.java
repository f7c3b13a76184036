/*
 * Mutable snapshot of one seat's view of a game, which StateParser.loadState fills field by field
 * for callers to read. The static helpers turn known cards plus hand counts into display lists,
 * padding unknown cards with cardBack.
 */
package game.state;

import bidding.BidState;

import bridge.contract.BoardResult;

import cards.Card;
import cards.Cards;
import cards.Deal;
import cards.SerializableDealMarker;

import dealing.DealInfo;

import app.game.ai.GameRecord;

import java.util.ArrayList;
import java.util.List;

public abstract class GameState {

    public GameSettings settings;

    public Long gameId;


	public HandsAndKitty handOverCards;
	public HandsAndKitty actualCards;
	public HandsAndKitty visibleCards;
	public ArrayList legalBids;

	public BoardResult contract;
	public HandsAndKitty dealtCards;

	public BidState biddingRound;

	public ArrayList plays;
	public Cards legalCards;

	public ScoreSheet scoreSheet;
	public DealInfo deal;

	public SuitHoldings suitHoldings;

	public List teamTricksTaken;

	public GameRecord handRecord;

	public Integer targetScore;

	public Integer dealer;
	public Integer team1Score;

	public GameStep step;

    public Integer currentPlayer;

	public SeatGroup round;

	public List bids;

	public abstract Integer getSitOutSeat();

	/**
	 * With useCounts set, this returns the list from counts; otherwise it takes the known ranks
	 * and appends cardBack until the list reaches counts.count. For example, 3 known cards and a
	 * count of 5 give 3 cards plus 2 backs, while a list already at or over the count is left
	 * unchanged.
	 */
	public static ArrayList buildCardList(Cards counts, Cards ranks, boolean useCounts) {
		if (useCounts) {
			return counts.toList();
		}
		ArrayList cards = ranks.toList();
		int cnt = counts.count;
		int delta = cnt - cards.size();
		if (delta > 0) {
			for (int i = 0; i < delta; ++i) {
				cards.add(cardBack);
			}

		}
		return cards;
	}

	/**
	 * Pads each hand the same way. The rank path always walks hands 0 to 3, while the count path
	 * walks however many hands counts holds.
	 */
	public static ArrayList buildCardLists(Deal counts, Deal ranks, boolean useCounts) {
		if (useCounts) {
			ArrayList hands = new ArrayList();
			for (Cards crd: (ArrayList<Cards>) counts.hands) {
				hands.add(crd.toList());
			}
			return hands;
		} else {
			ArrayList handsForReal = new ArrayList();
			for (int i = 0; i < 4; ++i) {
				int cnt = counts.getHand(i).count;
				ArrayList cards = ranks.getHand(i).toList();
				while (cards.size() < cnt) {
					cards.add(cardBack);
				}
				handsForReal.add(cards);
			}
			return handsForReal;
		}
	}

	/**
	 * Returns null when plays is null; a non-null plays list must not be empty, since the index
	 * size()-1 is read directly.
	 */
	public final SerializableDealMarker getLastPlay() {
		return this.plays == null ? null : (SerializableDealMarker) this.plays.get(this.plays.size() - 1);
	}

	/**
	 * Returns the largest count among actualCards' hands, or -1 when there are none.
	 */
	public final int getMaxTrickCount() {
		int current = -1;
		for (Cards per: (ArrayList<Cards>) this.actualCards.hands.hands) {
			current = Math.max(current, per.count);
		}
		return current;
	}



	public final List getRoundSeats() {
		return round == null ? null : round.seats;
	}

	public static final Card cardBack = Card.cardBack;

}
