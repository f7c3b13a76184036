package com.briteren.android.cards;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.cards.GameController;
import com.briteren.android.cards.layout.CardView;
import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;
import game.state.GameStep;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the play screen as the user would: a game of a fixed deal sequence with fast settings. */
class Table {
    ActivityController<PlayActivity> controller;
    PlayActivity activity;
    GameController game;

    static SharedPreferences prefs() {
        return FiveHundredApplication.appPreferences.prefs;
    }

    /** Fast animations and no think time; then the screen, with deal sequence {@code seq}. */
    Table(long seq) {
        prefs().edit().putInt("animationSpeedValue", 10).putInt("minComputerThinkTime", 0).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        if (seq >= 0)
            intent.putExtra("ARG_DEAL_SEQUENCE_ID", seq);
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        activity = controller.get();
        game = activity.gameFragment;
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

    /** Waits until the user may act; true when it is the user's step (not only a prompt of the table). */
    boolean ready() {
        return until(() -> game.canAct() || game.gameOver);
    }

    GameStep step() {
        return game.gameState.step;
    }

    boolean mine() {
        return game.gameState.dealer != null && game.gameState.dealer == game.getViewerSeat();
    }

    View view(int id) {
        return activity.findViewById(id);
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
        HandLayout hand = hand();
        for (int i = 0; i < hand.getChildCount(); i++) {
            CardView v = (CardView) hand.getChildAt(i);
            if (v.selectable == playable && v.selected == selected)
                return v;
        }
        return null;
    }

    /** A finger's tap on a visible part of {@code card} in the user's hand. */
    void tap(CardView card) {
        HandLayout hand = hand();
        for (int x = card.getLeft(); x < card.getRight(); x += 4)
            for (int y = card.getTop(); y < card.getBottom(); y += 4)
                if (topAt(hand, x, y) == card) {
                    for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
                        hand.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
                    return;
                }
        throw new AssertionError("card not visible: " + card.getCard());
    }

    static View topAt(HandLayout hand, int x, int y) {
        for (int i = hand.getChildCount() - 1; i >= 0; i--) {
            View v = hand.getChildAt(i);
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom())
                return v;
        }
        return null;
    }

    /** The cards of this hand's tricks so far. */
    java.util.List<cards.Card> playedThisHand() {
        java.util.List<cards.Card> cards = new java.util.ArrayList<>();
        for (Object trick : game.gameState.plays)
            cards.addAll(((cards.CardRange) trick).cards);
        return cards;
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
            until(() -> game.gameState != before || game.gameOver || !game.canAct());
        }
    }
}
