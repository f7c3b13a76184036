/*
 * Drives the native engine through whole games with four computer seats, and checks scoring, game
 * end, dealing, refused moves, transcripts, undo and variant rules. start must run first: it
 * configures the engine from an options name and a seed, points the shared StateParser at it and
 * seats four CppAiPlayers. Each step sends four moves joined by '|', one per seat, and clears the
 * parser cache so that state() reads the new position. A move counts as accepted only when seat
 * 0's player-state string changes.
 */
package com.briteren.fivehundred.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.game.ai.AllPassRule;
import app.game.ai.CppAiPlayer;
import app.game.ai.ExposureTiming;
import app.game.ai.GameContext;
import app.game.ai.GameOptions;
import app.game.ai.GameRecord;
import app.game.ai.GameType;
import app.game.ai.KittySize;
import app.game.ai.VoidDeclarationRule;
import bridge.contract.Bid;
import cards.Card;
import cards.CardRange;
import com.briteren.cards.game.move.ActionMove;
import com.briteren.cards.game.move.UndoMove;
import com.briteren.cards.game.move.UndoType;
import game.state.BonusLevel;
import game.state.GameState;
import game.state.GameStep;
import game.state.StateParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Under Robolectric like the app's other tests, so the native library binds to one class loader.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EngineGameTest {
    FiveHundredCppAiWrapper engine = new FiveHundredCppAiWrapper();
    StateParser parser = new StateParser() {};
    CppAiPlayer[] seats = new CppAiPlayer[4];

    void start(GameOptions options, long seed) {
        engine.setConfig(options.getName() + "$" + seed);
        parser.aiWrapper = engine;
        // A fresh cache for each start, so states from an earlier game in the same test are not
        // read back.
        parser.cache = new HashMap();
        for (int i = 0; i < 4; i++) {
            // Even seats get "5" and odd seats "2" as the last argument, so the two sides differ
            // in it.
            seats[i] = new CppAiPlayer(new GameContext(), engine.game, i, i % 2 == 0 ? "5" : "2");
        }
    }

    GameState state() {
        return parser.loadState(0);
    }

    // One step: each seat's move, joined as the game loop joins them; false if the engine refused.
    boolean send(String... moves) {
        // Seat 0's state string is the refusal test, so any move that leaves seat 0's view
        // unchanged reads as refused.
        String before = engine.getPlayerState(0);
        engine.makeMove(String.join("|", moves));
        // Cleared after every move, so the next loadState does not hand back a state from before
        // it.
        parser.cache.clear();
        return !before.equals(engine.getPlayerState(0));
    }

    boolean sendFrom(int seat, String move) {
        String[] moves = new String[4];
        for (int i = 0; i < 4; i++) {
            // Every other seat sends "gm:" with its own number, so the joined string always has
            // four parts.
            moves[i] = i == seat ? move : "gm:" + i;
        }
        return send(moves);
    }

    void computerStep() {
        String[] moves = new String[4];
        for (int i = 0; i < 4; i++) {
            moves[i] = seats[i].getMove(i, parser.loadState(i)).toString();
        }
        // The joined moves are the failure message, so a refused computer step shows what each
        // seat sent.
        assertTrue(String.join("|", moves), send(moves));
    }

    void playUntil(GameStep step) {
        // The step is checked before each move, so nothing is played if it is already current.
        // After 30000 moves the test fails rather than hangs.
        for (int n = 0; state().step != step; n++) {
            assertTrue(n < 30000);
            computerStep();
        }
    }

    @Test
    public void computerSeatsPlayWholeGamesWithAndWithoutNullo() {
        // Seed 5 with and without nullo; start resets the engine and the seats for each type.
        for (GameType type : new GameType[]{GameType.AUSTRALIAN, GameType.AUSTRALIAN_NO_NULLO}) {
            start(new GameOptions(type), 5);
            playUntil(GameStep.endGame);
            // round.seats holds the played hands' GameRecords, so it cannot be empty after a
            // finished game.
            assertFalse(state().round.seats.isEmpty());
            assertFalse(state().round.activeSeats.isEmpty());
        }
    }

    @Test
    public void handsScoreByTheTableMadeOrSet() {
        start(new GameOptions(GameType.AUSTRALIAN_NO_NULLO), 11);
        playUntil(GameStep.endGame);
        // Seed 11 must produce both a made and a set contract, or one scoring branch would go
        // unchecked.
        boolean made = false, set = false;
        int[] totals = new int[2];
        for (Object o : state().round.seats) {
            GameRecord hand = (GameRecord) o;
            totals[0] += (Integer) hand.scores.get(0);
            totals[1] += (Integer) hand.scores.get(1);
            // A void contract still adds to the totals, but it has no declarer to check.
            if (hand.contract.isVoid()) {
                continue;
            }
            // The declarer's seat ordinal mod 2 gives its side: seats 0 and 2 are side 0, and
            // seats 1 and 3 are side 1.
            int side = hand.contract.declarer.ordinal() % 2;
            // The engine's cbs query prices the bid, so the test checks who scores what rather
            // than the table values.
            int value = Integer.parseInt(engine.query("cbs|" + hand.contract.bid));
            boolean making = (Integer) hand.tricks.get(side) >= hand.contract.bid.level;
            made |= making;
            set |= !making;
            // Declarers get the bid's value if their tricks reach its level, and minus that value
            // otherwise. The defenders get 10 per trick, so 4 tricks give 40.
            assertEquals(making ? value : -value, hand.scores.get(side));
            assertEquals(10 * (Integer) hand.tricks.get(1 - side), hand.scores.get(1 - side));
        }
        assertTrue(made && set);
        // The totals are the sum over every hand, void hands included.
        assertEquals(List.of(totals[0], totals[1]), state().round.totalScores);
    }

    @Test
    public void aSideSetAsOftenAsTheLimitLosesTheGameAtThatHand() {
        GameOptions options = new GameOptions(GameType.AUSTRALIAN_NO_NULLO);
        // With BonusLevel.TWO, seed 11 is expected to end the game at a side's second set.
        options.bonusLevel = BonusLevel.TWO;
        start(options, 11);
        playUntil(GameStep.endGame);
        int[] sets = new int[2];
        int side = -1;
        boolean set = false;
        for (Object o : state().round.seats) {
            GameRecord hand = (GameRecord) o;
            // Reset for every hand, so after the loop it tells whether the final hand was a set. A
            // void last hand leaves it false.
            set = false;
            if (!hand.contract.isVoid()) {
                side = hand.contract.declarer.ordinal() % 2;
                set = (Integer) hand.tricks.get(side) < hand.contract.bid.level;
                sets[side] += set ? 1 : 0;
            }
        }
        assertTrue("the last hand is a set", set);
        // side is still the last declaring side; it must have exactly two sets, and only the other
        // side stays active.
        assertEquals(2, sets[side]);
        assertEquals(List.of(1 - side), state().round.activeSeats);
    }

    @Test
    public void theHighestJokerIsDealtToTheKittyOnlyWhenAllowed() {
        // With the option off and then on, 40 deals are bid out by passes to see whether the
        // highest joker ever lands in the four-card kitty.
        for (boolean allowed : new boolean[]{false, true}) {
            GameOptions options = new GameOptions(GameType.AUSTRALIAN_NO_NULLO);
            options.kittySize = KittySize.FOUR_CARD_KITTY;
            options.allowsExtra = allowed;
            start(options, 2);
            boolean inKitty = false;
            for (int deal = 0; deal < 40; deal++) {
                // Computer play reaches each deal's bidding, then each seat to act passes until
                // bidding ends.
                playUntil(GameStep.bidBid);
                inKitty |= state().actualCards.kitty.contains(Card.threeOfJokers);
                while (state().step == GameStep.bidBid) {
                    assertTrue(sendFrom(state().currentPlayer, "bm:" + state().currentPlayer + ":P"));
                }
            }
            // One sighting in 40 deals is enough when allowed; when not allowed, it must never
            // appear.
            assertEquals(allowed, inKitty);
        }
    }

    @Test
    public void illegalMovesAreRefused() {
        start(new GameOptions(GameType.AUSTRALIAN_NO_NULLO), 3);
        playUntil(GameStep.bidBid);
        int bidder = state().currentPlayer;
        // A seat out of turn is refused the 7H bid that the bidder is then allowed, and the next
        // seat is refused 7D.
        assertFalse(sendFrom((bidder + 1) % 4, "bm:" + ((bidder + 1) % 4) + ":7H"));
        assertTrue(sendFrom(bidder, "bm:" + bidder + ":7H"));
        int next = state().currentPlayer;
        assertFalse(sendFrom(next, "bm:" + next + ":7D"));
        // Plays trick by trick until the seat to play holds a card outside its legal cards, then
        // sends that card and expects it refused. playUntil does nothing while already at the
        // trick step, so computerStep moves play on.
        while (true) {
            playUntil(GameStep.playPlayTrick);
            GameState s = parser.loadState(state().currentPlayer);
            List<Card> hand = s.visibleCards.hands.getHand(s.currentPlayer).toList();
            // What remains in hand is the held cards that are not legal.
            hand.removeAll(s.legalCards.toList());
            if (!hand.isEmpty()) {
                assertFalse(sendFrom(s.currentPlayer, new ActionMove(s.currentPlayer, s.step, hand.get(0)).toString()));
                return;
            }
            computerStep();
        }
    }

    @Test
    public void aTranscriptLoadsBackToTheSamePoint() {
        start(new GameOptions(GameType.AUSTRALIAN), 8);
        // After 160 computer steps, the parser's toString is the transcript loaded into a second
        // engine. The game name, every seat's state and the status summary must match.
        for (int i = 0; i < 160; i++) {
            computerStep();
        }
        FiveHundredCppAiWrapper loaded = new FiveHundredCppAiWrapper();
        loaded.loadGame(parser.toString());
        assertEquals(engine.game.getName(), loaded.game.getName());
        for (int seat = 0; seat < 4; seat++) {
            assertEquals(engine.getPlayerState(seat), loaded.getPlayerState(seat));
        }
        assertEquals(engine.getStatusSummary(), loaded.getStatusSummary());
    }

    @Test
    public void undoTakesBackTheLastBid() {
        start(new GameOptions(GameType.AUSTRALIAN), 4);
        playUntil(GameStep.bidBid);
        int bidder = state().currentPlayer;
        // The bidder's state before the bid is what the undo must restore.
        String before = engine.getPlayerState(bidder);
        assertTrue(sendFrom(bidder, "bm:" + bidder + ":" + state().legalBids.get(1)));
        UndoMove undo = new UndoMove(bidder, GameStep.bidBid);
        // lastMove takes back only the bid just made, and the undo itself must register as a
        // change.
        undo.undoType = UndoType.lastMove;
        assertTrue(sendFrom(bidder, undo.toString()));
        assertEquals(before, engine.getPlayerState(bidder));
    }

    @Test
    public void theDealerIsStuckWhenAllOthersPass() {
        GameOptions options = new GameOptions(GameType.AMERICAN);
        options.misdealRule = AllPassRule.STICK_THE_DEALER;
        start(options, 6);
        playUntil(GameStep.bidBid);
        // Three passes leave the dealer to bid. Under STICK_THE_DEALER the dealer has no pass
        // among the legal bids and is refused one.
        for (int i = 0; i < 3; i++) {
            assertTrue(sendFrom(state().currentPlayer, "bm:" + state().currentPlayer + ":P"));
        }
        int dealer = state().dealer;
        assertEquals(Integer.valueOf(dealer), state().currentPlayer);
        assertFalse(state().legalBids.contains(Bid.PASS));
        assertFalse(sendFrom(dealer, "bm:" + dealer + ":P"));
    }

    @Test
    public void nulloPartnerSitsOutAndJokerLeadsFollowTheRule() {
        // The first bidder bids nullo and the rest pass, with sevenTiming ANYTIME and the
        // DECLARE_NOT_LED_YET_SUIT rule set.
        GameOptions options = new GameOptions(GameType.AUSTRALIAN);
        options.sevenTiming = ExposureTiming.ANYTIME;
        options.declareRule = VoidDeclarationRule.DECLARE_NOT_LED_YET_SUIT;
        start(options, 9);
        playUntil(GameStep.bidBid);
        assertTrue(sendFrom(state().currentPlayer, "bm:" + state().currentPlayer + ":N"));
        while (state().step == GameStep.bidBid) {
            assertTrue(sendFrom(state().currentPlayer, "bm:" + state().currentPlayer + ":P"));
        }
        playUntil(GameStep.endHandStart);
        assertEquals(Bid.NULLO, state().contract.bid);
        // Every recorded trick has three cards, so one seat sat out the whole hand.
        for (Object trick : state().handRecord.cardRanges) {
            assertEquals(3, ((CardRange) trick).cards.size());
        }
        // A second wrapper set from the same options must give the expected answers to fixed cljsc
        // and cw query strings; cw must name seat 3 as the winner.
        FiveHundredCppAiWrapper ui = new FiveHundredCppAiWrapper();
        ui.setGameState(options);
        assertEquals("C S", ui.query("cljsc|.3.4.5.2;0/NT/0/QD3D4D/0,0/NT/0/5H6H7H/1,1/NT/0//-"));
        assertEquals(Integer.valueOf(3), new CardRange(ui.query("cw|1/H/0/5HKHAH3H/-")).getWinner());
    }
}
