package com.briteren.android.cards;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bidding.GameOptionsStore;
import app.cards.GameController;
import cards.Card;
import cards.CardRange;
import cards.Direction;
import com.briteren.android.cards.layout.CardView;
import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;
import game.state.GameStep;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the play screen as the user would: a game of a fixed deal sequence with fast settings. */
class Table {
    ActivityController<PlayActivity> controller;
    PlayActivity activity;
    GameController game;

    /** The settings singleton, made again for this test's application (none is left behind): no test sees another's. */
    static void fresh() {
        GameOptionsStore.instance = null;
        FiveHundredApplication.appPreferences = GameOptionsStore.getInstance();
    }

    static void leave() {
        GameOptionsStore.instance = null;
    }

    static SharedPreferences prefs() {
        return FiveHundredApplication.appPreferences.prefs;
    }

    static String name(Direction seat) {
        return FiveHundredApplication.appPreferences.getPlayerName(seat);
    }

    /** Fast animations and no think time; then the screen, with deal sequence {@code seq} (none if negative). */
    Table(long seq) {
        prefs().edit().putInt("animationSpeedValue", 10).putInt("minComputerThinkTime", 0).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        if (seq >= 0)
            intent.putExtra("ARG_DEAL_SEQUENCE_ID", seq);
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        activity = controller.get();
        game = activity.gameFragment;
    }

    /** Leaves the screen and forgets its game. */
    void close() {
        controller.pause().stop().destroy();
        game.getSettings().clearSavedGame();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(3);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Idles until {@code done} holds (at most 30 s of real time); returns whether it held. */
    boolean until(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); idle())
            if (System.currentTimeMillis() > end)
                return false;
        return true;
    }

    /** Waits until the user may act (or the game is over), and the step's prompt is on the screen. */
    boolean ready() {
        boolean ready = until(() -> game.canAct() || game.gameOver);
        idle();
        return ready;
    }

    GameStep step() {
        return game.gameState.step;
    }

    boolean mine() {
        return game.gameState.currentPlayer != null && game.gameState.currentPlayer == game.getViewerSeat();
    }

    /** A menu item chosen as the user would (the activity first, then the game fragment). */
    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    boolean click(int id) {
        View v = view(id);
        if (v == null || !v.isShown() || !v.isEnabled())
            return false;
        v.performClick();
        return true;
    }

    HandLayout hand() {
        return game.tableView.getHandLayout(game.getViewerSeat());
    }

    /** The first card of the user's hand that is (or is not) playable and (not) selected, or null. */
    CardView card(boolean playable, boolean selected) {
        for (int i = 0; i < hand().getChildCount(); i++) {
            CardView v = (CardView) hand().getChildAt(i);
            if (v.selectable == playable && v.selected == selected)
                return v;
        }
        return null;
    }

    CardView card(Card card) {
        for (int i = 0; i < hand().getChildCount(); i++)
            if (((CardView) hand().getChildAt(i)).getCard() == card)
                return (CardView) hand().getChildAt(i);
        return null;
    }

    int countPlayable() {
        int n = 0;
        for (int i = 0; i < hand().getChildCount(); i++)
            n += ((CardView) hand().getChildAt(i)).selectable ? 1 : 0;
        return n;
    }

    int trickSize() {
        return ((CardRange) game.gameState.getLastPlay()).cards.size();
    }

    /** The cards of this hand's tricks so far. */
    List<Card> playedThisHand() {
        List<Card> cards = new ArrayList<>();
        for (Object trick : game.gameState.plays)
            cards.addAll(((CardRange) trick).cards);
        return cards;
    }

    /** A finger's tap on a visible part of {@code card} in the user's hand. */
    void tap(CardView card) {
        HandLayout hand = hand();
        for (int x = card.getLeft(); x < card.getRight(); x += 4)
            for (int y = card.getTop(); y < card.getBottom(); y += 4)
                if (topAt(hand, x, y) == card) {
                    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                        hand.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
                    return;
                }
        throw new AssertionError("card not visible: " + card.getCard());
    }

    static View topAt(ViewGroup hand, int x, int y) {
        for (int i = hand.getChildCount() - 1; i >= 0; i--) {
            View v = hand.getChildAt(i);
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom())
                return v;
        }
        return null;
    }

    /** One step answered as a plain user would: pass, discard the first cards, play the first legal card, continue. */
    void act() {
        GameStep step = step();
        if (step == GameStep.bidBid && mine())
            click(R.id.bid_pass);
        else if (step == GameStep.bidBidDone)
            click(R.id.bid_prompt_continue);
        else if (step == GameStep.kittyExchange && mine()) {
            for (int n = 0; n < 3; n++)
                tap(card(true, false));
            click(R.id.select_cards_prompt_continue);
        } else if (step == GameStep.playPlayTrick && mine())
            tap(card(true, false));
        else if (step == GameStep.endHandStart)
            click(R.id.hand_over_continue_button);
        else if (step == GameStep.playClaimChoice)
            click(R.id.claim_prompt_accept);
        else if (step == GameStep.playClaimAccepted || step == GameStep.playClaimRejected)
            click(R.id.claim_result_prompt_continue);
    }

    /** Plays on until {@code stop} holds at a step where the user may act. */
    void playUntil(BooleanSupplier stop) {
        while (true) {
            if (!ready())
                throw new AssertionError("stuck at " + game.gameState.step);
            if (stop.getAsBoolean())
                return;
            if (game.gameOver)
                throw new AssertionError("game over first");
            Object before = game.gameState;
            act();
            if (!until(() -> game.gameState != before || game.gameOver || !game.canAct()))
                throw new AssertionError("no answer at " + game.gameState.step);
        }
    }
}
