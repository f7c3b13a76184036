/*
 * Exercises the hand-review screen under Robolectric by handing it a computer-played hand the way
 * the game's hand-over prompt starts it, then stepping through that hand with toolbar menu
 * actions. review fills the shared fields hand and controller, so every test except the no-data
 * one calls it before reading the screen. The helpers read the status line and count the cards
 * left in the four hand layouts. playToHandOver turns those counts into a per-step list, which the
 * tests compare with the trick sizes held in the hand's record.
 */
package com.briteren.android.cards.calnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import app.bidding.GameFragment;
import app.cards.BaseTableLayout;
import app.calnolin.CalnoLinData;
import app.game.ai.ExposureTiming;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import cards.Card;
import cards.CardRange;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;
import com.briteren.fivehundred.ai.ComputerTable;
import game.state.GameState;
import game.state.GameStep;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CalnoLinActivityTest {
    /**
     * Set by review, or built bare by the no-data test; activity() and every helper read the
     * screen through it.
     */
    ActivityController<CalnoLinActivity> controller;
    /**
     * The reviewed game state; trickSizes reads its record, so it is only valid after review.
     */
    GameState hand;

    // The settings object outlives each test's application: the review's keys start and end unset.
    @Before
    @After
    public void defaultSettings() {
        // commit writes synchronously, so the keys are gone before the next activity reads them.
        FiveHundredApplication.appPreferences.prefs.edit().remove("playAsDirectionType")
                .remove("calnoLinMovementType").remove("calnoLinShowAllHands").commit();
    }

    /** A hand played out by the computer seats (a nullo one, or the one after it), reviewed as its hand-over prompt opens it. */
    void review(boolean nullo) {
        GameOptions options = new GameOptions(GameType.AUSTRALIAN);
        options.sevenTiming = ExposureTiming.ANYTIME;
        ComputerTable table = new ComputerTable(options, 9);
        hand = table.playNullo();
        if (!nullo) {
            hand = table.playTo(GameStep.endHandStart);
        }
        FragmentActivity game = Robolectric.buildActivity(FragmentActivity.class).get();
        GameFragment fragment = new GameFragment();
        // Giving the fragment a host by hand lets openCalnoLin start an activity from the bare
        // game activity; the shadow only records that start, so nothing is launched.
        fragment.mHost = game.mFragments;
        fragment.gameState = hand;
        fragment.openCalnoLin();
        // The intent reaches the new screen through a parcel.
        Parcel parcel = Parcel.obtain();
        shadowOf(game).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds to the start of the written bytes so createFromParcel reads the intent from its
        // first field.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // The extras carry an object whose class must be found when they are unmarshalled, so the
        // loader comes from CalnoLinData's class.
        intent.setExtrasClassLoader(CalnoLinData.class.getClassLoader());
        controller = Robolectric.buildActivity(CalnoLinActivity.class, intent).setup();
    }

    CalnoLinActivity activity() {
        return controller.get();
    }

    BaseTableLayout table() {
        return activity().findViewById(R.id.table_layout);
    }

    String line() {
        return ((TextView) activity().findViewById(R.id.line_one)).getText().toString();
    }

    int cardsInHands() {
        int n = 0;
        // Counts all four seats; after the kitty discard the tests expect 40 cards.
        for (int seat = 0; seat < 4; seat++) {
            n += table().getHandLayout(seat).getCards().size();
        }
        return n;
    }

    boolean menu(int id) {
        Toolbar toolbar = activity().findViewById(R.id.my_toolbar);
        // Returns whether an item with this id handled the action; idling the main looper lets
        // posted redraws finish before the caller reads the screen.
        boolean done = toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    void forward() {
        assertTrue(menu(R.id.action_forward));
    }

    /** From the kitty discard, steps forward to hand over; gives how many cards each step of the play showed played. */
    List<Integer> playToHandOver() {
        List<Integer> steps = new ArrayList<>();
        // left is taken before each step; the cap of 50 steps makes a screen that never reaches
        // "Hand over" fail instead of looping.
        for (int left = cardsInHands(); steps.size() < 50; left = cardsInHands()) {
            forward();
            // The step that reaches "Hand over" is not recorded, so the list holds one entry per
            // play step; a four-card trick shown in one step adds 4.
            if (line().equals("Hand over")) {
                return steps;
            }
            steps.add(left - cardsInHands());
        }
        throw new AssertionError("no hand over");
    }

    @Test
    public void noDataShowsTheFileErrorAndOkCloses() {
        // No intent, so the screen has no hand to read.
        controller = Robolectric.buildActivity(CalnoLinActivity.class).setup();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The hand could not be read.", shadowOf(error).getMessage().toString());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity().isFinishing());
    }

    List<Integer> trickSizes() {
        List<Integer> sizes = new ArrayList<>();
        // One entry per card range in the hand record, giving its card count.
        for (Object trick : hand.handRecord.cardRanges) {
            sizes.add(((CardRange) trick).cards.size());
        }
        return sizes;
    }

    int backToTheDeal() {
        int back = 0;
        // Counts backward presses until "The deal" shows, with the same cap of 50.
        for (; back < 50 && !line().equals("The deal"); back++) {
            assertTrue(menu(R.id.action_backward));
        }
        return back;
    }

    @Test
    public void forwardByTrickAndByCardReachHandOverAndBackReturnsToTheDeal() {
        review(false);
        assertEquals("The deal", line());
        forward();
        assertEquals("After the kitty discard", line());
        // One forward step from the deal reaches the kitty discard with 40 cards in hand.
        assertEquals(40, cardsInHands());
        assertEquals(trickSizes(), playToHandOver());
        forward();
        assertEquals("Hand over", line());
        // From hand over, N tricks take N presses back to the first trick, one more to the kitty
        // discard and one more to the deal: N + 2.
        assertEquals(trickSizes().size() + 2, backToTheDeal());
        // Backward at the deal is still handled and stays there.
        assertTrue(menu(R.id.action_backward));
        assertEquals("The deal", line());

        // After this item, every forward step plays a single card, as the nCopies check below
        // shows.
        assertTrue(menu(R.id.action_movement_by_trick));
        // Moves from the deal to the kitty discard, where playToHandOver must start.
        forward();
        int played = trickSizes().stream().mapToInt(Integer::intValue).sum();
        assertEquals(Collections.nCopies(played, 1), playToHandOver());
        assertTrue(menu(R.id.action_exit));
        assertTrue(activity().isFinishing());
    }

    @Test
    public void aNulloDealSkipsTheSitOutSeatAndHidesItsHand() {
        review(true);
        // The seat opposite the declarer, e.g. declarer ordinal 1 gives layout 3.
        View sitOut = table().getHandLayout((hand.contract.declarer.ordinal() + 2) % 4);
        assertEquals(View.VISIBLE, sitOut.getVisibility());
        assertTrue(menu(R.id.action_movement_by_trick));
        forward();
        forward();
        // Two single-card steps from the deal pass the kitty discard and reach the play, and the
        // sit-out hand is hidden from then on.
        assertEquals(View.INVISIBLE, sitOut.getVisibility());
        // One step back to the kitty discard, so the count below starts there.
        assertTrue(menu(R.id.action_backward));
        int played = trickSizes().stream().mapToInt(Integer::intValue).sum();
        assertEquals(Collections.nCopies(played, 1), playToHandOver());
        assertEquals(played + 2, backToTheDeal());
    }

    @Test
    public void hiddenHandsLeaveTheStoredSeatFaceUpAndThePlayLogOpensAndCloses() {
        // Stored seat NORTH becomes the table's own player, index 0.
        FiveHundredApplication.appPreferences.prefs.edit().putString("playAsDirectionType", "NORTH").commit();
        review(false);
        assertEquals(0, table().getMyPlayerIndex());
        // The first press shows seat 0 face up and the other three seats as card backs only; the
        // second press shows seat 2's cards again.
        assertTrue(menu(R.id.action_view_hands));
        assertFalse(table().getHandLayout(0).getCards().contains(Card.cardBack));
        for (int seat = 1; seat < 4; seat++) {
            assertEquals(Set.of(Card.cardBack), new HashSet<>(table().getHandLayout(seat).getCards()));
        }
        assertTrue(menu(R.id.action_view_hands));
        assertFalse(table().getHandLayout(2).getCards().contains(Card.cardBack));

        assertTrue(menu(R.id.action_play_log));
        ListView log = activity().findViewById(R.id.list_view);
        // The log lists one row per recorded trick.
        assertEquals(trickSizes().size(), log.getAdapter().getCount());
        activity().findViewById(R.id.play_log_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once OK is pressed the log's list view is no longer in the activity's views.
        assertEquals(null, activity().findViewById(R.id.list_view));
    }

    @Test
    public void recreatingKeepsThePhaseAndTheCursor() {
        review(false);
        forward();
        forward();
        forward();
        // Deal, kitty discard, then two four-card tricks: 40 - 8 = 32.
        assertEquals(32, cardsInHands());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the status line is empty, but the cards on the table and the position
        // in the hand survive.
        assertEquals("", line());
        assertEquals(32, cardsInHands());
        forward();
        // The next step plays the third trick from the kept position: 32 - 4 = 28.
        assertEquals(28, cardsInHands());
    }
}
