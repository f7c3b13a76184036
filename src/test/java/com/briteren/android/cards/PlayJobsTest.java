/*
 * Exercises the play screen's side features under Robolectric at one phone-sized configuration.
 * Each test builds a Table helper that launches the play activity with a deal sequence and drives
 * it by clicks, taps and menu items. Settings go into the shared preferences before a Table is
 * built, because the constructor and the activity read them at setup. The fresh/leave pair
 * rebuilds and then drops the settings singleton around every test. Loops that build several
 * Tables close each one before the next, which also clears its saved game.
 */
package com.briteren.android.cards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.EditText;

import analytics.Analytics;
import app.cards.CardHighlightState;
import app.cards.LayoutMode;
import app.game.ai.GameRecord;
import app.games.GamesClient;
import app.signinhub.SignInActivity;
import app.ui.AnimationState;
import app.ui.FireworksFragment;
import app.ui.WinAnimationFragment;
import cards.Card;
import cards.Direction;
import com.briteren.android.cards.layout.CardView;
import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.cards.preferences.MainPreferencesActivity;
import com.briteren.android.fivehundred.R;
import com.briteren.cards.game.move.ActionMove;
import game.state.GameState;
import game.state.GameStep;
import geometry.CardRect;
import placement.CardLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The play screen's other jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class PlayJobsTest {
    /**
     * Runs before each test, so each test starts from a settings singleton made for its own
     * application.
     */
    @Before
    public void fresh() {
        Table.fresh();
    }

    /**
     * JUnit runs this even when the test fails partway, so the singleton is always dropped for the
     * next test.
     */
    @After
    public void leave() {
        Table.leave();
    }

    /** Undo takes back the user's card: it is back in the hand and the user plays that trick again. */
    @Test
    public void undoTakesBackTheUsersLastMove() {
        Table t = new Table(7);
        // Nine cards at the user's turn means one card has already gone from the ten that the undo
        // check below expects back.
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.hand().getChildCount() == 9);
        // A snapshot of the nine remaining cards; after undo all of them must still be in the
        // hand, alongside the card taken back.
        List<Card> hand = t.hand().getCards();
        t.menu(R.id.action_undo);
        // Undo does not finish at once: the helper idles until the user may act and the hand is
        // back to ten, giving up after its 30-second limit.
        assertTrue(t.until(() -> t.game.canAct() && t.hand().getChildCount() == 10));
        assertEquals(GameStep.playPlayTrick, t.step());
        assertTrue(t.hand().getCards().containsAll(hand));
    }

    /** Hints: the suggested bid as a message, the suggested card raised; "when different" holds a different card back once. */
    @Test
    public void hintShowsTheSuggestion() {
        // Written before the Table is built so the activity reads it at startup.
        Table.prefs().edit().putString("playHintsType", "WHEN_DIFFERENT").commit();
        Table t = new Table(7);
        t.playUntil(() -> t.step() == GameStep.bidBid && t.mine());
        t.menu(R.id.action_hint);
        assertTrue(t.ready());
        // The bid hint format, filled with an empty argument and trimmed, leaves only the format's
        // own text without the bid; the toast must begin with it, so any suggested bid matches.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(t.activity.getString(R.string.bid_dialog_bid_hint_format_string, "").trim()));
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine());
        t.menu(R.id.action_hint);
        assertTrue(t.ready());
        // The advisor's last move is the hinted play; exactly that one card, and no other, must be
        // raised in the hand.
        assertEquals(List.of(((ActionMove) t.game.advisor.lastMove).card), t.hand().getSelectedCards().toList());

        // Loops over the user's turns until the tapped card differs from the advisor's choice;
        // turns with a single playable card are skipped, since no choice can differ there.
        while (true) {
            t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.countPlayable() > 1);
            int cards = t.hand().getChildCount();
            // The first playable, unselected card is the user's choice; it may or may not match
            // the advisor.
            Card card = t.card(true, false).getCard();
            t.tap(t.card(card));
            // Either the card went and the hand shrank, or the play was held back and the hint
            // shown instead (&& binds before ||).
            assertTrue(t.until(() -> t.hand().getChildCount() < cards || t.game.canAct() && t.game.hintShown));
            // An unchanged count means the card was held back; that path is checked once and the
            // test ends.
            if (t.hand().getChildCount() == cards) {
                Card suggested = ((ActionMove) t.game.advisor.lastMove).card;
                assertNotEquals(card, suggested);
                assertEquals(List.of(suggested), t.hand().getSelectedCards().toList());
                // Tapping the same card a second time must play it despite the differing hint.
                t.tap(t.card(card));
                assertTrue("the second choice goes", t.until(() -> t.hand().getChildCount() < cards));
                return;
            }
        }
    }

    /** Three cards left, a new hand display type at the same size: the cards take the new (closer) arrangement. */
    @Test
    public void handDisplayTypeChangeRearrangesTheHand() {
        Table t = new Table(7);
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.hand().getChildCount() == 3);
        HandLayout hand = t.hand();
        hand.setHandDisplayType(LayoutMode.SINGLE_ROW_HALF_CARD_MAX_SPACING);
        // Idling lets the layout pass run before the positions are read.
        t.idle();
        // The expected positions come from the same strategy the hand now uses, applied to the
        // hand's current cards.
        CardLayout layout = hand.layoutStrategy.createLayout(hand.getCards());
        for (int i = 0; i < hand.getChildCount(); i++) {
            CardRect p = layout.getPosition(i, false);
            // The expected x is the layout's left plus left padding minus right padding: with
            // p.left 120 and paddings of 8 and 8 it is 120. The next line does the same
            // vertically.
            assertEquals(p.left + hand.getPaddingLeft() - hand.getPaddingRight(), hand.getChildAt(i).getLeft());
            assertEquals(p.top + hand.getPaddingTop() - hand.getPaddingBottom(), hand.getChildAt(i).getTop());
        }
    }

    /** A computer's claim (seed 12): accept or reject, then the result; with automatic claims on, the user claims (seed 52). */
    @Test
    public void claimsAreAnsweredAndTheResultShown() {
        // Rejects first, then accepts, each on a fresh Table that is closed at the end so its
        // saved game does not carry into the next run.
        for (boolean accept : new boolean[]{false, true}) {
            Table t = new Table(12);
            t.playUntil(() -> t.step() == GameStep.playClaimChoice);
            assertTrue(t.text(R.id.claim_prompt_title).length() > 0);
            // click returns false when the button is missing, hidden or disabled, so this also
            // checks that the prompt is shown.
            assertTrue(t.click(accept ? R.id.claim_prompt_accept : R.id.claim_prompt_reject));
            t.playUntil(() -> t.step() == GameStep.playClaimAccepted || t.step() == GameStep.playClaimRejected);
            assertEquals(accept ? GameStep.playClaimAccepted : GameStep.playClaimRejected, t.step());
            assertEquals(t.activity.getString(accept ? R.string.claim_accepted : R.string.claim_rejected),
                    t.text(R.id.claim_result_prompt_line_two));
            assertTrue(t.click(R.id.claim_result_prompt_continue));
            // An accepted claim ends the hand; a rejected one returns to trick play until the
            // user's turn.
            t.playUntil(() -> accept ? t.step() == GameStep.endHandStart : t.step() == GameStep.playPlayTrick && t.mine());
            t.close();
        }
        // Set only after the two claim runs, so the automatic-claim setting affects only the
        // seed-52 Table.
        Table.prefs().edit().putString("automaticClaimType", "WHEN_POSSIBLE").commit();
        Table t = new Table(52);
        t.playUntil(() -> t.step() == GameStep.playClaimAccepted);
        // The pending claim must belong to the viewer's seat, which shows that the claim was made
        // for the user.
        assertEquals(t.game.getViewerSeat(), t.game.pendingClaim.playerIndex);
        assertEquals(t.activity.getString(R.string.claim_result_player_will, Table.name(Direction.SOUTH)),
                t.text(R.id.claim_result_prompt_detailed_line_one));
        assertTrue(t.click(R.id.claim_result_prompt_continue));
        t.playUntil(() -> t.step() == GameStep.endHandStart);
    }

    /** The last trick (tap the trick), the scores (tap either score), the play log (tap the declarer): each closes by its OK. */
    @Test
    public void lastTrickScoresAndPlayLogOpenAndClose() {
        Table t = new Table(7);
        // Waits until more than two tricks are recorded this hand, so there is a finished trick to
        // show.
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.game.gameState.plays.size() > 2);
        // Each pair is the view to tap and the OK that must close what it opens; a 0 marks the
        // trick area, which the loop clicks directly instead of by id.
        int[][] prompts = {{0, R.id.last_trick_prompt_done_button},
                {R.id.table_score_north_south_score, R.id.scores_partnership_ok},
                {R.id.table_score_east_west_score, R.id.scores_individual_ok},
                {R.id.table_info_declarer_row, R.id.play_log_dialog_ok}};
        for (int[] prompt : prompts) {
            if (prompt[0] == 0)
                t.game.tableView.trickLayout.performClick();
            else
                assertTrue(t.click(prompt[0]));
            t.idle();
            assertTrue(t.click(prompt[1]));
            t.idle();
            // Once the OK has been pressed and the looper idled, the OK button is no longer found
            // in the activity, so the prompt is closed.
            assertNull(t.view(prompt[1]));
        }
        // With all four prompts closed, the user must be able to act again.
        assertTrue(t.game.canAct());
    }

    /** After a trick, set to wait: the finished trick stays until tapped, then goes to its winner; with "Tap to clear a trick", a tap meanwhile clears it at once. */
    @Test
    public void aFinishedTrickWaitsForATapWhenSetSo() {
        Table.prefs().edit().putString("autoFinishPlayType", "TAP_TO_DISMISS_TRICK").putBoolean("clickToDismissTrick", true).commit();
        Table t = new Table(7);
        t.playUntil(() -> t.step() == GameStep.playEndTrick);
        // Ten idles of 50 ms each give half a second of looper time, in which the trick must not
        // leave on its own.
        for (int i = 0; i < 10; i++)
            t.idle();
        assertEquals("the trick waits", GameStep.playEndTrick, t.step());
        t.game.tableView.trickLayout.performClick();
        // The first tap starts the move to the winner: it is animating and still awaiting the
        // move's end.
        assertTrue("it goes to its winner", t.game.animating && t.game.awaitingMove);
        // A second tap during that animation cuts it short.
        t.game.tableView.trickLayout.performClick();
        assertFalse("cleared at once", t.game.awaitingMove);
        // Tapping the trick here must not open the last-trick view, unlike in the test above.
        assertNull(t.view(R.id.last_trick_prompt_done_button));
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine());
    }

    /** The passed-cards and sport-kitty prompts (steps the engine's 500 never reaches, shown as such) let the game go on. */
    @Test
    public void passedCardsAndSportKittyPromptsContinue() {
        Table t = new Table(7);
        // Each button gets its own hand end: the game is played to the hand end, then the step is
        // forced to the prompt's step.
        for (int button : new int[]{R.id.pass_received_prompt_continue, R.id.continue_prompt_button}) {
            t.playUntil(() -> t.step() == GameStep.endHandStart);
            GameState s = t.game.gameState;
            // Changes the live state's step and re-announces the same object, so the controller
            // shows the prompt for that step.
            s.step = button == R.id.continue_prompt_button ? GameStep.kittySport : GameStep.passReceived;
            t.game.onStateChanged(s);
            t.idle();
            assertTrue(t.click(button));
            // Waits until a new state object replaces the forced one, which shows that continue
            // went through.
            t.playUntil(() -> t.game.gameState != s);
            assertNull(t.view(button));
            // The game moved past the forced step rather than back to the hand end.
            assertNotEquals(GameStep.endHandStart, t.step());
        }
    }

    /** A hand whose declaring side (the user's) takes all ten tricks (the record made so) shows fireworks over the hand's score. */
    @Test
    public void slamShowsFireworks() {
        Table t = new Table(52);
        t.playUntil(() -> t.step() == GameStep.endHandStart);
        GameState s = t.game.gameState;
        GameRecord hand = (GameRecord) s.round.seats.get(0);
        // Checks that the declarer's ordinal is even before the trick counts are rewritten.
        assertEquals(0, hand.contract.declarer.ordinal() % 2);
        // No fireworks exist before the change, so any that appear below come from the rewritten
        // counts.
        assertNull(t.game.getChildFragmentManager().findFragmentByTag("SuitFireworksAnimationFragment"));
        // Gives index 0 all ten tricks and index 1 none, then re-announces the same state so the
        // hand-over screen is drawn from these counts.
        hand.tricks.set(0, 10);
        hand.tricks.set(1, 0);
        t.game.onStateChanged(s);
        t.idle();
        FireworksFragment fireworks = (FireworksFragment) t.game.getChildFragmentManager().findFragmentByTag("SuitFireworksAnimationFragment");
        // Waits, within the helper's time limit, until the fireworks have used the number of slots
        // this test expects.
        assertTrue("the bursts go off", t.until(() -> fireworks.fireworks.usedSlots.size() == 23));
        assertNotNull(t.view(R.id.hand_over_continue_button));
    }

    /** The deal-sequence dialog: Share gives a message when no app shares, else shares the link; OK starts that sequence. */
    @Test
    public void dealSequenceDialogSharesTheLink() {
        Table.prefs().edit().putBoolean("customDealSequence", true).commit();
        // A negative seq leaves the intent without a deal sequence, so a dialog asks for one and
        // no engine exists yet.
        Table t = new Table(-1);
        AlertDialog dialog = (AlertDialog) t.game.pendingDialog;
        assertTrue(dialog.isShowing());
        assertNull(t.game.engine);
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("42");
        // The neutral button is Share; with no app accepting text shares yet, a failure dialog
        // appears.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        t.idle();
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(t.activity.getString(R.string.deal_sequence_share_failed), ((android.widget.TextView) failed.findViewById(android.R.id.message)).getText().toString());
        failed.dismiss();

        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Send");
        // Registers an activity with an ACTION_SEND text/plain filter that includes
        // CATEGORY_DEFAULT, which an implicit intent needs to resolve, so the second Share finds a
        // target.
        shadowOf(t.activity.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(t.activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The share goes through a chooser; the wrapped intent's text carries the link with the
        // typed 42 as its s parameter.
        Intent chooser = shadowOf(t.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/deal/sequence?s=42"));

        // The positive button takes the typed 42 as the deal sequence and starts the game engine.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        t.idle();
        assertEquals(Long.valueOf(42), t.game.dealSequenceId);
        assertTrue(t.ready());
        assertNotNull(t.game.engine);
    }

    /** Sounds play only with the setting on. */
    @Test
    public void soundsPlayOnlyWithTheSettingOn() {
        // Reports every media source as 10 ms long with no preparation delay, so the shadow player
        // can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
        for (boolean on : new boolean[]{false, true}) {
            Table.prefs().edit().putBoolean("soundEffects", on).commit();
            Table t = new Table(7);
            t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine());
            // A player still IDLE means no sound was started; any other state means one was.
            assertEquals(on, shadowOf(t.activity.soundPlayer.player).getState() != ShadowMediaPlayer.State.IDLE);
            t.close();
        }
    }

    /** As set: the trick winner's card stays bright while the others dim; no play-card arrow. */
    @Test
    public void trickWinnerHighlightAndPlayIndicatorFollowTheSettings() {
        Table.prefs().edit().putString("highlightTrickWinnerType", "AS_CARDS_ARE_PLAYED")
                .putString("playCardIndicatorType", "NEVER").commit();
        Table t = new Table(7);
        // At least two cards in the current trick, so there is both a winner and a card to dim.
        t.playUntil(() -> t.step() == GameStep.playPlayTrick && t.mine() && t.trickSize() >= 2);
        int normal = 0, dim = 0;
        for (CardView v : t.game.tableView.trickLayout.cardViews) {
            assertNotEquals(Card.arrow, v.getCard());
            // Transparent cards fill the empty trick slots and are left out of the counts.
            if (v.getCard() != Card.transparent) {
                normal += v.getState() == CardHighlightState.NORMAL ? 1 : 0;
                dim += v.getState() == CardHighlightState.DIM ? 1 : 0;
            }
        }
        // Exactly one bright card and every other card dim: with three cards played, that is 1
        // normal and 2 dim.
        assertEquals(1, normal);
        assertEquals(t.trickSize() - 1, dim);
    }

    /** A won game (seed 7, one hand): the win animation; achievements go to Play Games only when signed in. */
    @Test
    public void wonGameShowsTheWinAnimationAndReportsAchievementsWhenSignedIn() {
        // A one-hand game, so the game ends after the first hand.
        Table.prefs().edit().putString("gameOverChoice", "NUMBER_OF_HANDS").putString("handsToGameOver", "1").commit();
        // The shared achievement set is emptied only once, so the signed-out run must add nothing
        // to it for the signed-in check to hold.
        GamesClient.unlockedAchievements.clear();
        for (boolean signIn : new boolean[]{false, true}) {
            Table t = new Table(7);
            if (signIn) {
                t.menu(R.id.action_sign_in);
                // Sign-in is completed by running the sign-in activity from the requested intent
                // and feeding its result back to the play screen.
                Intent request = shadowOf(t.activity).getNextStartedActivityForResult().intent;
                SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, request).setup().get();
                shadowOf(t.activity).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                assertTrue(t.activity.isSignedIn());
            }
            // playUntil returns here because ready stops waiting once the game is over and the
            // condition then holds.
            t.playUntil(() -> t.game.gameOver);
            assertEquals(t.activity.getString(R.string.game_over_winner_us, Table.name(Direction.SOUTH), Table.name(Direction.NORTH)),
                    t.text(R.id.game_over_line1));
            WinAnimationFragment win = (WinAnimationFragment) t.game.getChildFragmentManager().findFragmentByTag("WinAnimationFragment");
            // The win animation has left its initial state, so it has started.
            assertNotEquals(AnimationState.INIT, win.state);
            assertEquals(signIn, GamesClient.unlockedAchievements.contains(t.activity.getString(R.string.achievement_winner)));
            t.close();
        }
    }

    /** Settings and help open from this screen's menu; a changed setting (player names) is taken on return. */
    @Test
    public void settingsAndHelpFromTheMenuAndChangesTakenOnReturn() {
        Table t = new Table(7);
        // Waits for the first prompt; the result is not checked here.
        t.ready();
        t.menu(R.id.action_help);
        assertEquals(HelpActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());
        t.menu(R.id.action_settings);
        assertEquals(MainPreferencesActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());
        // The names are written while the screen is stopped, and then the screen is restarted.
        t.controller.pause().stop();
        Table.prefs().edit().putString("playerNames", "Ann:Bob:Cy:Di").commit();
        t.controller.restart().start().resume();
        t.idle();
        // The restart yields a different activity, so the helper's references are replaced before
        // they are used.
        assertNotSame("the screen is made again", t.activity, t.controller.get());
        t.activity = t.controller.get();
        t.game = t.activity.gameFragment;
        assertTrue(t.ready());
        // The dealer's shown name must be the new name at the dealer's index.
        assertEquals(List.of("Ann", "Bob", "Cy", "Di").get(t.game.gameState.dealer), t.text(R.id.table_info_dealer));
    }

    /** An interstitial between hands once the consent is known, unless ads are removed. */
    @Test
    public void interstitialBetweenHandsUnlessAdsRemoved() {
        for (boolean removed : new boolean[]{false, true}) {
            // Analytics events persist across runs, so they are cleared before each run.
            Analytics.getInstance().events.clear();
            Table t = new Table(7);
            // The helper waits until NOT_REQUIRED is stored as the consent, so the consent is
            // known before play.
            assertTrue("the consent is kept", t.until(() -> "NOT_REQUIRED".equals(Table.prefs().getString("adConsentType", null))));
            if (removed)
                t.activity.updateAdChoice(true);
            // Pauses and resumes the screen after the ad choice is set and before play starts.
            t.controller.pause().resume();
            t.playUntil(() -> t.step() == GameStep.endHandStart);
            // One act at the hand end presses continue, which moves play on to the next hand's
            // bidding.
            t.act();
            t.playUntil(() -> t.step() == GameStep.bidBid || t.step() == GameStep.bidBidDone);
            // The closed-interstitial event must be logged only when ads were not removed.
            assertEquals(!removed, Analytics.getInstance().events.contains("ad_interstitial_closed"));
            t.close();
        }
    }
}
