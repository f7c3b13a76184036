/*
 * Plays a seat by turning the game state into a text query, sending it to a native AI wrapper and
 * turning the text reply into a move. The constructor sets up the wrapper once with the game
 * settings and a level. After that, decideMove picks a query prefix from the game step, and
 * describeState builds the shared ';'-separated state string. The reply is then parsed into a
 * card, a card set, a bid or a yes/no answer. For most steps only the seat whose turn it is
 * queries the wrapper; other seats return a plain GameMove carrying just seat and step.
 */
package app.game.ai;

import app.telemetry.CardListCodec;

import game.state.StateText;
import com.briteren.cards.game.move.ActionMove;
import com.briteren.cards.game.move.BidChoiceMove;
import com.briteren.cards.game.move.BidMove;
import com.briteren.cards.game.move.DealMove;
import com.briteren.cards.game.move.GameMove;
import com.briteren.cards.game.move.KittyMove;
import com.briteren.cards.game.move.Move;
import com.briteren.cards.game.move.MoveType;
import com.briteren.cards.game.move.PartnerSelectMove;
import com.briteren.cards.game.move.YesNoMove;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;
import bridge.contract.Bid;
import bridge.contract.BoardResult;
import cards.Card;
import cards.CardRange;
import cards.Cards;
import dealing.DealInfo;
import game.state.GameSettings;
import game.state.GameState;
import game.state.GameStep;
import game.state.Player;
import game.state.SeatGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Player that asks the {@link FiveHundredCppAiWrapper} for its moves.
 */
public final class CppAiPlayer implements Player {

    /**
     * Each player owns its own wrapper, set up once in the constructor and reused for every query.
     */
    public final FiveHundredCppAiWrapper aiWrapper;
    public final CardListCodec controller;
    /**
     * Seat this player answers for; it is stamped on every move built here and is the last state
     * field when the state has no current player.
     */
    public final int playerIndex;

    public CppAiPlayer(GameContext controller, GameSettings settings, int playerId, String level) {
        this.controller = controller;
        playerIndex = playerId;

        aiWrapper = new FiveHundredCppAiWrapper();
        aiWrapper.setGameState(settings);
        // A level of "C" is sent as "6"; any other level, including "r", is passed unchanged. A
        // null level throws NullPointerException here.
        aiWrapper.updateSettings(!level.equals("r") && "C".equals(level) ? "6" : level);
    }

    /**
     * Encodes the game state for the CPP AI
     * @param gameState Game state
     * @return Game state encoded
     */
    public String describeState(GameState gameState) {
        // The cast throws ClassCastException for any GameState that is not a FiveHundredGameState,
        // so only that state type can be described.
        GameState gState2 = (FiveHundredGameState) gameState;

        int dealer = gState2.dealer;
        // Hands and kitty are read without null checks, so visibleCards and its hands and kitty
        // must be non-null, unlike the later fields, which fall back to empty strings.
        String handsStr = gState2.visibleCards.hands.toString();
        String kittyStr = gState2.visibleCards.kitty.toString();

        List bids = gState2.bids;
        String dealStr = "";
        String bidsStr = bids == null ? "" : StateText.joinWithSpaces(bids);

        ArrayList legalBids = gState2.legalBids;
        String legalBidsStr = legalBids == null ? "" : StateText.joinWithSpaces(legalBids);

        BoardResult contract = gState2.contract;
        String contractStr = contract == null ? "" : contract.toString();

        ArrayList plays = gState2.plays;
        // Plays are encoded as tricks by CardRange rather than space-joined like the bid lists.
        String playsStr = plays == null ? "" : CardRange.encodeTricks(plays);
        DealInfo deal = gState2.deal;
        if (deal != null) {
            dealStr = deal.toString();
        }
        SeatGroup round = gState2.round;
        List seats2 = round == null ? null : round.totalScores;
        // Total scores are joined with commas; for example, [220, 10] gives "220,10". With no round
        // or no totals the field is empty.
        ArrayList<String> seats = new ArrayList<>();
        if (seats2 != null) {
            // The unchecked cast assumes every total is an Integer; an element of any other type
            // throws ClassCastException inside this loop.
            for (Integer idx : (List<Integer>) seats2) {
                seats.add(Integer.toString(idx.intValue()));
            }
        }
        String seatsStr = String.join(",", seats);
        // Kept as an Integer so that a null current player can fall back to playerIndex in the
        // returned string.
        Integer currentPlayer = gState2.currentPlayer;

        // Ten ';'-separated fields in a fixed order. Missing parts become empty strings rather
        // than being dropped, so later fields keep their positions. The last field falls back to
        // this player's index when currentPlayer is null.
        return dealer + ";" + handsStr + ";" + kittyStr + ";" + bidsStr + ";" + legalBidsStr + ";" + contractStr + ";"
                + playsStr + ";" + dealStr + ";" + seatsStr + ";" + (currentPlayer == null ? playerIndex : currentPlayer.intValue());
    }

    @Override
    public Move decideMove(GameState gameState) {
        // A null step makes the switch throw NullPointerException before any query is sent.
        GameStep step = gameState.step;
        Move respMove;
        switch (step) {
            case bidBid -> {
                // currentPlayer is an Integer compared with an int, so a null currentPlayer throws
                // NullPointerException. Other seats answer with a plain GameMove.
                if (gameState.currentPlayer == playerIndex) {
                    String bidStr = aiWrapper.query("bm|" + describeState(gameState));
                    Bid bid = Bid.parse(bidStr);
                    respMove = new BidMove(playerIndex, step, bid);
                } else {
                    respMove = new GameMove(playerIndex, step);
                }
            }
            // Unlike most cases, this query runs for every seat, not only the current player.
            case passPass -> {
                String cardStr = aiWrapper.query("ps|" + describeState(gameState));
                Cards cards = new Cards(cardStr);
                respMove = new PartnerSelectMove(playerIndex, step, cards);
            }
            case kittyExchange -> {
                if (gameState.currentPlayer == playerIndex) {
                    String cardStr = aiWrapper.query("km|" + describeState(gameState));
                    Cards cards = new Cards(cardStr);
                    respMove = new KittyMove(playerIndex, step, cards);
                } else {
                    respMove = new GameMove(playerIndex, step);
                }
            }
            // Like passPass, every seat queries here whether or not it is the current player, and
            // the card reply becomes a DealMove.
            case discardDiscard -> {
                String cardStr = aiWrapper.query("dm|" + describeState(gameState));
                Cards cards = new Cards(cardStr);
                respMove = new DealMove(playerIndex, step, cards);
            }
            case stockDiscardDiscard -> {
                if (gameState.currentPlayer == playerIndex) {
                    // Same "dm" query and DealMove as the previous case, but only for the current
                    // player.
                    String cardStr = aiWrapper.query("dm|" + describeState(gameState));
                    Cards cards = new Cards(cardStr);
                    respMove = new DealMove(playerIndex, step, cards);
                } else {
                    respMove = new GameMove(playerIndex, step);
                }
            }
            case bidChoiceBidChoice, bidBidChoice -> {
                if (gameState.currentPlayer == playerIndex) {
                    aiWrapper.query("bc|" + describeState(gameState));
                    respMove = new BidChoiceMove(playerIndex, step);
                } else {
                    respMove = new GameMove(playerIndex, step);
                }
            }
            case bidBidExchangeCards -> {
                if (gameState.currentPlayer == playerIndex) {
                    String cardStr = aiWrapper.query("bex|" + describeState(gameState));
                    Cards cards = new Cards(cardStr);
                    // The card reply is wrapped in a PartnerSelectMove, the same move type
                    // passPass builds.
                    respMove = new PartnerSelectMove(playerIndex, step, cards);
                } else {
                    respMove = new GameMove(playerIndex, step);
                }
            }
            case shootShoot -> {
                if (gameState.currentPlayer == playerIndex) {
                    // Only the exact reply "y" gives true; any other text, such as "Y" or "yes",
                    // counts as no.
                    boolean choice = aiWrapper.query("sh|" + describeState(gameState)).equals("y");
                    respMove = new YesNoMove(playerIndex, step, choice);
                } else {
                    respMove = new GameMove(playerIndex, step);
                }
            }
            case surrenderSurrender -> {
                if (gameState.currentPlayer == playerIndex) {
                    // Same exact-"y" rule as the shoot case: any other reply means no.
                    boolean shouldSub = aiWrapper.query("su|" + describeState(gameState)).equals("y");
                    respMove = new YesNoMove(playerIndex, step, shouldSub);
                } else {
                    respMove = new GameMove(playerIndex, step);
                }
            }
            case playPlayTrick -> {
                if (gameState.currentPlayer == playerIndex) {
                    // play a card
                    String cardFromAi = aiWrapper.query("pm|" + describeState(gameState));
                    // The reply is either a keyword or a card: "claim" claims the state's maximum
                    // trick count, "reveal" asks to reveal trumps, and any other text is looked up
                    // as a card with Card.get.
                    if (cardFromAi.equals("claim")) {
                        respMove = new ActionMove(playerIndex, step, MoveType.claim, gameState.getMaxTrickCount());
                    } else if (cardFromAi.equals("reveal")) {
                        respMove = new ActionMove(playerIndex, step, MoveType.revealTrump);
                    } else {
                        Card card = Card.get(cardFromAi);
                        respMove = new ActionMove(playerIndex, step, card);
                    }
                } else {
                    respMove = new GameMove(playerIndex, step);
                }
            }
            case playClaimChoice -> {
                // Every seat queries here; only the exact reply "accept" accepts the claim, and
                // any other reply rejects it.
                var answer = aiWrapper.query("cc|" + describeState(gameState));
                respMove = new ActionMove(playerIndex, step, answer.equals("accept") ? MoveType.claimAccept : MoveType.claimReject);
            }
            // Steps not listed get a plain GameMove for every seat without any query to the
            // wrapper.
            default -> respMove = new GameMove(playerIndex, step);
        }
        return respMove;
    }

    @Override
    public Move getMove(int playerIndex, GameState gameState2) {
        // Delegates to decideMove, which builds the move for the playerIndex field set in the
        // constructor.
        return decideMove(gameState2);
    }
}
