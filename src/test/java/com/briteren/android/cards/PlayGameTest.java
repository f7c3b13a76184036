/*
 * Runs whole games on the play screen under Robolectric through the Table helper. A seed picks the
 * deal, playUntil steps the game until a condition on its state holds, and click, tap, view and
 * text act on the screen. The tests cover: bid buttons matching the legal bids, the kitty
 * exchange, trick play where an illegal tap is refused, the score prompt, the joker's suit choice,
 * the game-over prompt, saving and continuing a game, the menu, and how sort and highlight
 * settings show on the table. Each test runs between Table.fresh and Table.leave, since several
 * tests change preferences or leave a saved game behind.
 */
package com.briteren.android.cards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.cards.CardHighlightState;
import app.game.ai.GameRecord;
import app.ui.SuitChoiceFragment;
import bridge.contract.Bid;
import cards.Card;
import cards.CardRange;
import cards.Direction;
import cards.Suit;
import com.briteren.android.cards.layout.CardView;
import com.briteren.android.fivehundred.R;
import com.briteren.android.fivehundred.StatisticsActivity;
import game.state.GameState;
import game.state.GameStep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A whole game on the play screen against the three computer seats. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class PlayGameTest {
    @Before
    public void fresh() {
        Table.fresh();
    }

    @After
    public void leave() {
        Table.leave();
    }

    /** Seed 7: the user bids seven spades (only legal bids enabled), takes the kitty, discards three, plays out the hand by taps. */
    @Test
    public void handIsBidDiscardedPlayedAndScoredThenTheNextIsDealt() {
        // Seed 7 fixes the deal and the computer seats' play, so the conditions below are reached
        // the same way on every run.
        Table t = new Table(7);
        t.playUntil(() -> t.step() == GameStep.bidBid && t.mine());
        // Before the kitty is taken, the hand holds ten cards.
        assertEquals(10, t.hand().getChildCount());
        int[] levels = {R.id.bid_six, R.id.bid_seven, R.id.bid_eight, R.id.bid_nine, R.id.bid_ten};
        for (int i = 0; i < levels.length; i++) {
            boolean legal = false;
            // A level button must be enabled exactly when some legal bid has that level; levels[i]
            // stands for level 6 + i.
            for (Object bid : t.game.gameState.legalBids)
                legal |= ((Bid) bid).level == 6 + i;
            assertEquals(legal, t.view(levels[i]).isEnabled());
        }
        // The misdeal button follows whether MISDEAL_BID is among the legal bids.
        assertEquals(t.game.gameState.legalBids.contains(Bid.MISDEAL_BID), t.view(R.id.bid_misdeal).isEnabled());
        // The level is clicked first and then the strain, making the contract seven spades.
        assertTrue(t.click(R.id.bid_seven));
        assertTrue(t.click(R.id.bid_spades));
        t.playUntil(() -> t.step() == GameStep.kittyExchange);
        assertTrue(t.mine());
        // The ten dealt cards plus the three kitty cards make 13.
        assertEquals("the kitty joins the hand", 13, t.hand().getChildCount());
        // Continue must stay hidden until the third discard is picked, so it is checked before
        // each of the three taps.
        for (int n = 0; n < 3; n++) {
            assertFalse("Continue waits for three cards", t.view(R.id.select_cards_prompt_continue).isShown());
            t.tap(t.card(true, false));
        }
        assertTrue(t.click(R.id.select_cards_prompt_continue));
        boolean illegalTapped = false;
        List<Card> played = new ArrayList<>();
        while (true) {
            // This stops either on the user's turn to play or at the end of the hand, whichever
            // comes first.
            t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() || t.step() == GameStep.endHandStart);
            if (t.step() == GameStep.endHandStart)
                break;
            // Every card the user has played so far must show up among this hand's played cards.
            assertTrue("the cards went to the tricks", t.playedThisHand().containsAll(played));
            int cards = t.hand().getChildCount();
            // An unplayable card exists only on some turns, so the illegal tap is tried only then;
            // the later assertion needs at least one such turn in the hand.
            CardView illegal = t.card(false, false);
            if (illegal != null) {
                t.tap(illegal);
                // Pending UI work runs first, so the check sees the result of the tap.
                t.idle();
                assertTrue("an illegal card is not played", t.game.canAct());
                assertEquals(cards, t.hand().getChildCount());
                illegalTapped = true;
            }
            Card card = t.card(true, false).getCard();
            t.tap(t.card(card));
            // The hand must drop by exactly one card, for example from 8 to 7, before the next
            // turn.
            assertTrue(t.until(() -> t.hand().getChildCount() == cards - 1));
            assertNull(t.card(card));
            played.add(card);
        }
        assertTrue(illegalTapped);
        // The contract reads as the bid followed by the declarer, South.
        assertEquals("7S S", t.game.gameState.contract.toString());
        // Seat 0's record keeps this hand's points, North-South at index 0 and East-West at index
        // 1.
        List<Integer> points = ((GameRecord) t.game.gameState.round.seats.get(0)).scores;
        int ns = Integer.parseInt(t.text(R.id.hand_score_prompt_north_south_tricks_taken));
        assertEquals(t.game.gameState.teamTricksTaken, Arrays.asList(ns, Integer.parseInt(t.text(R.id.hand_score_prompt_east_west_tricks_taken))));
        // The contract counts as made when North-South took at least 7 tricks, the level bid.
        assertEquals(t.activity.getString(ns >= 7 ? R.string.hand_score_prompt_contract_made : R.string.hand_score_prompt_contract_set),
                t.text(R.id.hand_score_prompt_success_failure));
        assertEquals(points.get(0).toString(), t.text(R.id.hand_score_prompt_north_south_points));
        assertEquals(points.get(1).toString(), t.text(R.id.hand_score_prompt_east_west_points));

        assertTrue(t.click(R.id.hand_over_continue_button));
        // After Continue, the next deal must reach bidding, either the user's bid or the end of
        // bidding.
        t.playUntil(() -> t.step() == GameStep.bidBid || t.step() == GameStep.bidBidDone);
        assertNull(t.view(R.id.hand_over_continue_button));
        assertEquals(1, t.game.gameState.round.seats.size());
        assertEquals(10, t.hand().getChildCount());
        // After the first hand, the table's North-South total equals that hand's points.
        assertEquals(points.get(0).toString(), t.text(R.id.table_score_north_south_score));
    }

    /** Seed 7: the user declares eight no trump and leads the joker, which asks for its suit; that suit goes to the trick. */
    @Test
    public void jokerLedInNoTrumpAsksForItsSuit() {
        Table t = new Table(7);
        t.playUntil(() -> t.step() == GameStep.bidBid && t.mine());
        assertTrue(t.click(R.id.bid_eight));
        assertTrue(t.click(R.id.bid_notrump));
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine());
        // The user leads, so the trick is still empty.
        assertEquals(0, t.trickSize());
        Card joker = null;
        // The loop keeps the last joker found in the hand.
        for (Card card : t.hand().getCards())
            joker = card.isJoker() ? card : joker;
        t.tap(t.card(joker));
        t.idle();
        // Play is held while the suit prompt waits for an answer.
        assertFalse("the joker waits for its suit", t.game.canAct());
        Suit suit = null;
        // The suit buttons are tried in order until one click takes effect; suitButtonIds maps the
        // clicked id back to its Suit.
        for (int id : new int[]{R.id.bid_choice_clubs, R.id.bid_choice_diamonds, R.id.bid_choice_hearts, R.id.bid_choice_spades})
            if (suit == null && t.click(id))
                suit = (Suit) SuitChoiceFragment.suitButtonIds.get(id);
        // The led card keeps the joker's rank offset from twoOfJokers above index 13. For a joker
        // of the same rank as twoOfJokers, this gives rank 13 in the chosen suit.
        Card led = Card.get(13 + joker.getRank().getIndex() - Card.twoOfJokers.getRank().getIndex(), suit);
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine());
        // The first card of the first trick must be that suited card rather than the joker.
        assertEquals(led, ((CardRange) t.game.gameState.plays.get(0)).cards.get(0));
        assertNull(t.card(joker));
    }

    /** A one-hand game (seed 8, East-West win): game over, Play again and Main menu; the save is gone. */
    @Test
    public void gameRunsToTheGameOverPrompt() {
        // The settings are committed before the Table is built, so this game ends after one hand.
        Table.prefs().edit().putString("gameOverChoice", "NUMBER_OF_HANDS").putString("handsToGameOver", "1").commit();
        Table t = new Table(8);
        t.playUntil(() -> t.game.gameOver);
        List totals = t.game.gameState.round.totalScores;
        // Seed 8 leaves East-West, at index 1, with the higher total.
        assertTrue((Integer) totals.get(1) > (Integer) totals.get(0));
        assertEquals(t.activity.getString(R.string.game_over_winner_them, Table.name(Direction.EAST), Table.name(Direction.WEST)),
                t.text(R.id.game_over_line1));
        assertTrue(t.text(R.id.game_over_scores).contains(totals.get(1).toString()));
        // The win animation view is absent when the user's side loses.
        assertNull("no win animation for a loss", t.view(R.id.win_animation_deck));
        // Stopping after game over must leave no saved game, so Continue cannot resume a finished
        // game.
        t.controller.pause().stop();
        assertNull(Table.prefs().getString("gameJson", null));
        // The screen is brought back to the foreground so its buttons can be clicked.
        t.controller.start().resume();
        assertTrue(t.click(R.id.game_over_play_again));
        // Play again starts a fresh PlayActivity and finishes this one.
        assertEquals(PlayActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(t.activity.isFinishing());

        // A second game with the same seed checks the Main menu path.
        Table u = new Table(8);
        u.playUntil(() -> u.game.gameOver);
        assertTrue(u.click(R.id.game_over_main_menu));
        // Main menu starts no activity and only finishes the screen.
        assertNull(shadowOf(u.activity).getNextStartedActivity());
        assertTrue(u.activity.isFinishing());
    }

    /** Leaving the screen mid-hand saves the game; a new screen (Continue) goes on from the same point. */
    @Test
    public void savedGameContinuesWhereItWas() {
        Table t = new Table(7);
        // More than two plays means the game is saved in the middle of a hand.
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.game.gameState.plays.size() > 2);
        List<Card> hand = t.hand().getCards();
        String plays = t.game.gameState.plays.toString();
        // Destroying the screen must write the game to gameJson.
        t.controller.pause().stop().destroy();
        assertNotNull(Table.prefs().getString("gameJson", null));

        // Seed -1 builds the screen from the saved game instead of a new deal.
        Table u = new Table(-1);
        assertTrue(u.ready());
        assertEquals(GameStep.playPlayTrick, u.step());
        // The restored game must have the same plays, step and hand, in the same order.
        assertEquals(plays, u.game.gameState.plays.toString());
        assertEquals(hand, u.hand().getCards());
        // The restored game must still accept a tap that plays a card.
        u.tap(u.card(true, false));
        assertTrue(u.until(() -> u.hand().getChildCount() == hand.size() - 1));
    }

    /** The menu: New game asks first (No stays, Yes starts again without the save); Statistics; Exit and Up leave. */
    @Test
    public void menu() {
        Table t = new Table(7);
        t.ready();
        t.menu(R.id.action_new_game);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog and keeps the current game without starting anything.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        t.idle();
        assertFalse(dialog.isShowing());
        assertFalse(t.activity.isFinishing());
        assertNull(shadowOf(t.activity).getNextStartedActivity());

        t.menu(R.id.action_statistics);
        assertEquals(StatisticsActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());

        t.menu(R.id.action_new_game);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        t.idle();
        assertEquals(PlayActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(t.activity.isFinishing());
        t.controller.pause().stop();
        // The game that Yes replaced must not be saved for Continue.
        assertNull("the new game does not resume the old one", Table.prefs().getString("gameJson", null));

        // Both Up and Exit must finish the screen.
        for (int item : new int[]{android.R.id.home, R.id.action_play_exit}) {
            Table u = new Table(7);
            u.menu(item);
            assertTrue(u.activity.isFinishing());
        }
    }

    /** The table: names, scores, contract, dealer and turn; the hand sorted by the settings; unplayable cards dimmed as set. */
    @Test
    public void tableShowsTheStateSortedAndDimmedAsSet() {
        Table t = new Table(7);
        // The wait lasts until a turn that has an unplayable card, so dimming can be seen.
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.card(false, false) != null);
        GameState s = t.game.gameState;
        // The dealer is kept as an index and shown through its Direction's name.
        assertEquals(Table.name(Direction.get(s.dealer)), t.text(R.id.table_info_dealer));
        assertEquals(Table.name(s.contract.declarer), t.text(R.id.table_info_contract_declarer));
        assertEquals(s.round.totalScores.get(0).toString(), t.text(R.id.table_score_north_south_score));
        assertEquals(s.teamTricksTaken.get(1).toString(), t.text(R.id.table_score_east_west_tricks));
        // Slot 2 of the trick layout shows the arrow on the user's turn.
        assertEquals("the arrow shows whose turn it is", Card.arrow, t.game.tableView.trickLayout.cardViews.get(2).getCard());
        for (int i = 0; i < t.hand().getChildCount(); i++) {
            CardView v = (CardView) t.hand().getChildAt(i);
            // With the default settings, each card the user cannot play is dimmed and every other
            // card is normal.
            assertEquals(v.selectable ? CardHighlightState.NORMAL : CardHighlightState.DIM, v.getState());
        }
        // By default, ranks run upward within each suit.
        assertSorted(t.hand().getCards(), 1);

        // The new settings take effect on the next redraw, which follows the user's next play.
        Table.prefs().edit().putString("rankSortType", "HIGH_LOW").putString("highlightPlayableCards", "NO").commit();
        int cards = t.hand().getChildCount();
        t.tap(t.card(true, false));
        // This waits for a later user turn, after the hand has shrunk, that again has an
        // unplayable card; without the setting, that card would be dimmed.
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.hand().getChildCount() < cards && t.card(false, false) != null);
        assertSorted(t.hand().getCards(), -1);
        for (int i = 0; i < t.hand().getChildCount(); i++)
            assertEquals(CardHighlightState.NORMAL, ((CardView) t.hand().getChildAt(i)).getState());
    }

    /** Within each suit of the hand (jokers aside), ranks run in {@code order} (1 up, -1 down). */
    static void assertSorted(List<Card> cards, int order) {
        // Only neighbouring cards of the same suit are compared, and pairs starting with a joker
        // are skipped. Equal ranks give signum 0 and fail.
        for (int i = 1; i < cards.size(); i++) {
            Card a = cards.get(i - 1), b = cards.get(i);
            if (a.getSuit() == b.getSuit() && !a.isJoker())
                assertEquals(cards.toString(), order, Integer.signum(b.getRank().getIndex() - a.getRank().getIndex()));
        }
    }
}
