package com.briteren.android.cards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import app.game.ai.GameRecord;
import cards.Card;
import cards.CardRange;
import cards.Direction;
import com.briteren.android.cards.layout.CardView;
import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.fivehundred.R;
import com.briteren.android.fivehundred.StatisticsActivity;
import game.state.GameStep;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Issue 7: a whole game on the play screen against the three computer seats. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class PlayGameTest {
    static String text(Table t, int id) {
        return ((TextView) t.view(id)).getText().toString();
    }

    /** Seed 7: the user bids seven spades, wins the auction, discards three and plays out the hand by taps. */
    @Test
    public void handIsBidDiscardedPlayedAndScoredThenTheNextIsDealt() {
        Table t = new Table(7);
        t.playUntil(() -> t.step() == GameStep.bidBid && t.mine());
        assertEquals(10, t.hand().getChildCount());
        assertTrue(t.click(R.id.bid_seven));
        assertTrue(t.click(R.id.bid_spades));
        t.playUntil(() -> t.step() == GameStep.kittyExchange);
        assertTrue(t.mine());
        assertEquals("the kitty joins the hand", 13, t.hand().getChildCount());
        for (int n = 0; n < 3; n++) {
            assertFalse("Continue waits for three cards", t.view(R.id.select_cards_prompt_continue).isShown());
            t.tap(t.card(true, false));
        }
        assertTrue(t.click(R.id.select_cards_prompt_continue));
        int illegalTaps = 0;
        List<Card> played = new ArrayList<>();
        while (true) {
            t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() || t.step() == GameStep.endHandStart);
            if (t.step() == GameStep.endHandStart)
                break;
            for (Card c : played)
                assertTrue("the card went to the trick", t.playedThisHand().contains(c));
            HandLayout hand = t.hand();
            int cards = hand.getChildCount();
            CardView illegal = t.card(false, false);
            if (illegal != null) {
                t.tap(illegal);
                t.idle();
                assertTrue("an illegal card is not played", t.game.canAct());
                assertEquals(cards, hand.getChildCount());
                illegalTaps++;
            }
            Card card = t.card(true, false).getCard();
            t.tap(t.card(true, false));
            assertTrue(t.until(() -> hand.getChildCount() == cards - 1));
            assertFalse(hand.getCards().contains(card));
            played.add(card);
        }
        assertTrue(illegalTaps > 0);
        assertEquals("7S S", t.game.gameState.trick.toString());
        GameRecord round = (GameRecord) t.game.gameState.round.seats.get(0);
        int ns = Integer.parseInt(text(t, R.id.hand_score_prompt_north_south_tricks_taken));
        int ew = Integer.parseInt(text(t, R.id.hand_score_prompt_east_west_tricks_taken));
        assertEquals(t.game.gameState.scores, java.util.Arrays.asList(ns, ew));
        assertEquals(t.activity.getString(ns >= 7 ? R.string.hand_score_prompt_contract_made : R.string.hand_score_prompt_contract_set),
                text(t, R.id.hand_score_prompt_success_failure));
        assertEquals(round.scores.get(0).toString(), text(t, R.id.hand_score_prompt_north_south_points));
        assertEquals(round.scores.get(1).toString(), text(t, R.id.hand_score_prompt_east_west_points));

        assertTrue(t.click(R.id.hand_over_continue_button));
        t.playUntil(() -> t.step() == GameStep.bidBid || t.step() == GameStep.bidBidDone);
        assertNull("the prompt is gone", t.view(R.id.hand_over_continue_button));
        assertEquals(1, t.game.gameState.round.seats.size());
        assertEquals(10, t.hand().getChildCount());
        assertEquals(round.scores.get(0).toString(), text(t, R.id.table_score_north_south_score));
    }

    /** A one-hand game (seed 8, East-West win): game over, Play again and Main menu; the save is gone. */
    @Test
    public void gameRunsToTheGameOverPrompt() {
        Table.prefs().edit().putString("gameOverChoice", "NUMBER_OF_HANDS").putString("handsToGameOver", "1").commit();
        Table t = new Table(8);
        t.playUntil(() -> t.game.gameOver);
        t.idle();
        List totals = t.game.gameState.round.playerNames;
        assertTrue((Integer) totals.get(1) > (Integer) totals.get(0));
        assertEquals(t.activity.getString(R.string.game_over_winner_them, name(Direction.EAST), name(Direction.WEST)),
                text(t, R.id.game_over_line1));
        assertTrue(text(t, R.id.game_over_scores).contains(totals.get(1).toString()));
        assertNull("no win animation for a loss", t.view(R.id.win_animation_deck));
        t.controller.pause().stop();
        assertNull(Table.prefs().getString("gameJson", null));
        t.controller.start().resume();
        assertTrue(t.click(R.id.game_over_play_again));
        Intent next = shadowOf(t.activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(t.activity.isFinishing());

        Table u = new Table(8);
        u.playUntil(() -> u.game.gameOver);
        u.idle();
        assertTrue(u.click(R.id.game_over_main_menu));
        assertNull(shadowOf(u.activity).getNextStartedActivity());
        assertTrue(u.activity.isFinishing());
    }

    static String name(Direction seat) {
        return com.briteren.android.fivehundred.FiveHundredApplication.appPreferences.getPlayerName(seat);
    }

    /** Leaving the screen mid-hand saves the game; coming back (a new screen) goes on from the same point. */
    @Test
    public void savedGameContinuesWhereItWas() {
        Table t = new Table(7);
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.game.gameState.plays.size() > 2);
        List<Card> hand = t.hand().getCards();
        String plays = t.game.gameState.plays.toString();
        t.controller.pause().stop().destroy();
        assertNotNull(Table.prefs().getString("gameJson", null));

        Table u = new Table(-1);
        assertTrue(u.ready());
        assertEquals(GameStep.playPlayTrick, u.step());
        assertEquals(plays, u.game.gameState.plays.toString());
        assertEquals(hand, u.hand().getCards());
        u.tap(u.card(true, false));
        assertTrue(u.until(() -> u.hand().getChildCount() == hand.size() - 1));
    }

    /** The screen's menu: New game asks first (No stays, Yes starts again); Statistics; Exit and Up leave. */
    @Test
    public void menu() {
        Table t = new Table(7);
        t.ready();
        t.activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_new_game));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        t.idle();
        assertFalse(dialog.isShowing());
        assertFalse(t.activity.isFinishing());
        assertNull(shadowOf(t.activity).getNextStartedActivity());

        t.activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_statistics));
        assertEquals(StatisticsActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());

        t.activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_new_game));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        t.idle();
        Intent next = shadowOf(t.activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(t.activity.isFinishing());
        t.controller.pause().stop();
        assertNull("the new game does not resume the old one", Table.prefs().getString("gameJson", null));

        Table u = new Table(7);
        u.activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(u.activity.isFinishing());
        Table v = new Table(7);
        v.activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_play_exit));
        assertTrue(v.activity.isFinishing());
    }

    /** The table: names, scores, contract, dealer and turn; the hand sorted by the settings; unplayable cards dimmed as set. */
    @Test
    public void tableShowsTheStateSortedAndDimmedAsSet() {
        Table t = new Table(7);
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.card(false, false) != null);
        game.state.GameState s = t.game.gameState;
        assertEquals(name(Direction.get(s.team0Score)), text(t, R.id.table_info_dealer));
        assertEquals(name(s.trick.declarer), text(t, R.id.table_info_contract_declarer));
        assertEquals(s.round.playerNames.get(0).toString(), text(t, R.id.table_score_north_south_score));
        assertEquals(s.scores.get(1).toString(), text(t, R.id.table_score_east_west_tricks));
        CardRange trick = (CardRange) s.getLastPlay();
        assertEquals("the arrow shows whose turn it is", Card.arrow,
                ((CardView) t.game.tableView.trickLayout.cardViews.get(2)).getCard());
        for (int i = 0; i < t.hand().getChildCount(); i++) {
            CardView v = (CardView) t.hand().getChildAt(i);
            assertEquals(v.selectable ? app.cards.CardHighlightState.NORMAL : app.cards.CardHighlightState.DIM, v.getState());
        }
        assertSorted(t.hand().getCards(), 1);

        Table.prefs().edit().putString("rankSortType", "HIGH_LOW").putString("highlightPlayableCards", "NO").commit();
        int cards = t.hand().getChildCount();
        t.tap(t.card(true, false));
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.hand().getChildCount() < cards && t.card(false, false) != null);
        assertSorted(t.hand().getCards(), -1);
        for (int i = 0; i < t.hand().getChildCount(); i++)
            assertEquals(app.cards.CardHighlightState.NORMAL, ((CardView) t.hand().getChildAt(i)).getState());
    }

    /** Within each suit of the hand (jokers aside), ranks run in {@code order} (1 up, -1 down). */
    static void assertSorted(List<Card> cards, int order) {
        for (int i = 1; i < cards.size(); i++) {
            Card a = cards.get(i - 1), b = cards.get(i);
            if (a.getSuit() == b.getSuit() && !a.isJoker())
                assertEquals(cards.toString(), order, Integer.signum(b.getRank().getIndex() - a.getRank().getIndex()));
        }
    }
}
