/*
 * Adapts the shared card-game controller to this game's no-trump and joker rules, and builds the
 * bidding, result and review screens. During a no-trump lead, a joker ranked at or below THREE
 * opens a suit-choice prompt. While that prompt is open, suitChoicePending holds canAct at false
 * and the move is not forwarded. Non-joker cards ranked above ACE go through
 * ActionBarController.toPlayableCard, both when selected and when sent. The bidding, summary,
 * hand-score and fireworks screens are child fragments built from gameState and swapped into fixed
 * containers with commitAllowingStateLoss. openCalnoLin and reportAchievements read the finished
 * round from gameState.handRecord.
 */
package app.bidding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.Analytics;

import app.bridge.DispatchHolder;

import app.callbacks.SuitChoiceHandler;

import app.cards.GameController;
import app.cards.VerticalPosition;

import app.game.ai.FiveHundredGameState;
import app.game.ai.GameOptions;
import app.game.ai.GameRecord;

import app.games.GamesClient;

import app.menu.MenuDelegate;

import app.calnolin.CalnoLinData;

import app.telemetry.ActionBarController;

import app.ui.BaseGameActivity;
import app.ui.FireworksFragment;
import app.ui.BiddingHintsType;
import app.ui.Settings;
import app.ui.SuitChoiceFragment;
import app.ui.SuitLabels;

import bridge.contract.BoardResult;
import bridge.contract.Bid;
import bridge.contract.Outcome;

import cards.BaseBid;
import cards.Card;
import cards.CardRange;
import cards.Cards;
import cards.Rank;
import cards.Suit;
import cards.Strain;

import com.briteren.android.cards.PlayActivity;
import com.briteren.android.cards.calnolin.CalnoLinActivity;
import com.briteren.android.fivehundred.R;
import com.briteren.cards.game.move.ActionMove;
import com.briteren.cards.game.move.Move;
import com.briteren.cards.game.move.MoveType;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import game.state.GameState;
import game.state.GameStep;
import game.state.ScoreMode;
import game.state.HandsAndKitty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GameFragment extends GameController {
    /**
     * Set by onMove when a low joker is led in no-trump; this class only sets it, and canAct
     * returns false while it stays true.
     */
    public boolean suitChoicePending = false;

    @Override
    public final boolean canAct() {
        // Checked before the superclass so a pending suit choice blocks input whatever the base
        // rules allow.
        if (suitChoicePending)
            return false;
        return super.canAct();
    }

    @Override
    public final void onMove(Move move) {
        FiveHundredGameState s = (FiveHundredGameState)gameState;
        // The lead check comes first, so joker handling applies only to the first card of a
        // no-trump trick; every other move goes straight to super.onMove.
        if (isNoTrumpLeadTrick() && move instanceof ActionMove) {
            ActionMove actionMove = (ActionMove)move;
            if (actionMove.type == MoveType.playCard) {
                Card card = actionMove.card;
                if (card.getSuit() == Suit.JOKERS
                        && card.getRank().isLessThanOrEqualTo(Rank.THREE)) {
                    // Set before the prompt is built so canAct already refuses input while the
                    // fragment is being shown.
                    suitChoicePending = true;
                    GameOptions options = (GameOptions)s.settings;
                    FiveHundredCppAiWrapper wrapper = new FiveHundredCppAiWrapper();
                    wrapper.setGameState(options);
                    Cards hand = s.visibleCards.hands.getHand(actionMove.playerIndex);
                    // The query string joins the player's hand and the encoded tricks so far,
                    // after the cljsc| prefix, with a semicolon between them.
                    String plays = CardRange.encodeTricks(s.plays);
                    // Ask the AI for the suits the player may choose from
                    List<Suit> legalChoices = Suit.listFromString(wrapper.query("cljsc|" + hand + ";" + plays));
                    String promptTitle = getContext().getString(R.string.suit_choice_prompt_title);
                    SuitChoiceFragment suitChoiceFragment = new SuitChoiceFragment();
                    Bundle bundle = new Bundle();
                    // The list is copied into an ArrayList because putSerializable needs a
                    // Serializable value.
                    bundle.putSerializable("ARG_LEGAL_CHOICES", new ArrayList<>(legalChoices));
                    bundle.putString("ARG_PROMPT_TITLE", promptTitle);
                    suitChoiceFragment.setArguments(bundle);
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Replacing in above_south_hand_fragment_container removes whatever prompt is
                    // there, such as the bidding fragment.
                    transaction.replace(R.id.above_south_hand_fragment_container, suitChoiceFragment, "SuitChoicePromptFragment");
                    transaction.commitAllowingStateLoss();
                    // The handler gets this controller, the card, the original move and the state,
                    // so the move can finish after a suit is picked; the return below skips
                    // super.onMove.
                    suitChoiceFragment.suitChoiceListener = new SuitChoiceHandler(this, card, move, s);
                    return;
                }
            }
        }
        super.onMove(move);
    }

    @Override
    public final void addAnalyticsProperties(final MenuDelegate properties) {
        // Copies seven rule options and the showBidValue preference (true when unset) into the
        // analytics properties, then lets the superclass add its own.
        GameOptions options = (GameOptions)gameState.settings;
        properties.putProperty("bidding_type", options.roundMode);
        properties.putProperty("defending_team_trick_score_type", options.nullBidPoints);
        properties.putProperty("must_bid_to_win_type", options.defenderStop);
        properties.putProperty("six_bid_type", options.playVariant);
        properties.putProperty("take_all_tricks_type", options.eightOrLowerRule);
        properties.putProperty("joker_play_during_nullo_type", options.voidPlayRule);
        properties.putProperty("joker_lead_during_notrump_type", options.declareRule);
        properties.putBoolean("show_bid_value", GameOptionsStore.getInstance().prefs.getBoolean("showBidValue", true));

        super.addAnalyticsProperties(properties);
    }

    public final boolean isNoTrumpLeadTrick() {
        FiveHundredGameState s = (FiveHundredGameState)gameState;
        // The null check comes first so the other fields are read only when a contract exists; an
        // empty last play means no card of the current trick has been played yet.
        return s.contract != null
                && s.contract.outcome == Outcome.PLAY
                && s.contract.bid.strain == Strain.NOTRUMP
                && s.step == GameStep.playPlayTrick
                && ((CardRange)s.getLastPlay()).cards.size() == 0;
    }

    @Override
    public final void sendMove(final Move move, Runnable runnable) {
        // Every branch calls super.sendMove exactly once; only a playCard move on a no-trump lead
        // can be changed.
        if (move instanceof ActionMove) {
            if (isNoTrumpLeadTrick()) {
                ActionMove actionMove = (ActionMove)move;
                if (actionMove.type == MoveType.playCard) {
                    Card card = actionMove.card;
                    // A non-joker card ranked above ACE is swapped for its playable form before
                    // sending; lower cards and jokers go through unchanged.
                    if (!card.isJoker() && card.getRank().isGreaterThan(Rank.ACE)) {
                        Card replyCard = ActionBarController.toPlayableCard(card);
                        // The new move keeps the original player but takes the current game step.
                        ActionMove replyMove = new ActionMove(actionMove.playerIndex, gameState.step, replyCard);
                        super.sendMove(replyMove, runnable);
                        return;
                    }
                    super.sendMove(move, runnable);
                    return;
                }
            }
            super.sendMove(move, runnable);
            return;
        }
        super.sendMove(move, runnable);
    }

    @Override
    public final void openCalnoLin() {
        // The superclass runs first, then the review screen is started with a parcel of the
        // current round's data.
        super.openCalnoLin();
        Activity activity = getActivity();
        Intent calnoLinIntent = new Intent(activity, CalnoLinActivity.class);
        Bundle argumentBundle = new Bundle();
        CalnoLinData argumentData = new CalnoLinData();
        GameState s = gameState;
        GameRecord round = s.handRecord;
        argumentData.gameOptions = (GameOptions)s.settings;
        // The dealer is sent as the ordinal of the round's round field.
        argumentData.dealer = round.round.ordinal();
        HandsAndKitty snapshot = round.rules;
        argumentData.playHands = snapshot.hands;
        argumentData.tricks = round.cardRanges;
        Integer handOverSeat = round.claimSeat;
        // A null claim seat means nobody claimed, so handOver is false and the seat defaults to 0.
        argumentData.handOver = handOverSeat != null;
        argumentData.handOverSeat = handOverSeat != null ? handOverSeat : 0;
        argumentData.contract = round.contract;
        argumentData.discards = snapshot.kitty;
        argumentData.teamTricks = round.tricks;
        // The snapshot variable is reused: the dealtCards pair gives dealtHands (first) and dealtKitty
        // (second).
        snapshot = s.dealtCards;
        argumentData.dealtHands = snapshot.hands;
        argumentData.dealtKitty = snapshot.kitty;
        argumentBundle.putParcelable("ARGUMENT_PARCELABLE_PLAY_REVIEW_DATA", argumentData);
        calnoLinIntent.putExtras(argumentBundle);
        activity.startActivity(calnoLinIntent);
    }

    @Override
    public final void reportAchievements() {
        // The activity must be a PlayActivity, since its achievements and leaderboards clients are
        // read here.
        BaseGameActivity activity = (PlayActivity)getActivity();
        GamesClient achievementsClient = activity.achievementsClient;
        GamesClient leaderboardsClient = activity.leaderboardsClient;
        // The first holder wraps the activity, both clients and the value 20; the second holds
        // that holder and gameState, and the code below reads its second and third fields.
        DispatchHolder dispatchHolder = new DispatchHolder(activity, achievementsClient, leaderboardsClient, 20);
        DispatchHolder analyticsContainer = new DispatchHolder(dispatchHolder, gameState);
        GameState s = (GameState)analyticsContainer.second;
        // At endGame the win-related ids are reported; after any other step only the per-hand slam
        // and nullo ids are checked.
        if (s.step == GameStep.endGame) {
            Analytics analytics = (Analytics)analyticsContainer.third;
            GameState endState = (GameState)analytics.state;
            // The ids are reported only when the viewer's seat is active in the final round.
            if (endState.round.isSeatActive(getViewerSeat())) {
                GameOptions options = (GameOptions)s.settings;
                // The wins leaderboard id is reported only in NUMBER_OF_POINTS score mode, but the
                // achievement ids after it are reported in either mode.
                if (options.scoreMode == ScoreMode.NUMBER_OF_POINTS)
                    analyticsContainer.showNotice(R.string.leaderboard_wins);
                analyticsContainer.showWarning(R.string.achievement_winner);
                analyticsContainer.showError(R.string.achievement_beginner);
                analyticsContainer.showError(R.string.achievement_expert);
                analyticsContainer.showError(R.string.achievement_master);
                analyticsContainer.showError(R.string.achievement_grandmaster);
                analyticsContainer.showError(R.string.achievement_legend);
            }
        } else {
            Analytics analytics = (Analytics)analyticsContainer.third;
            GameState endState = (GameState)analytics.state;
            // Reports the slam ids when the last hand record scores ten for the viewer's side.
            if (endState.handRecord.scoresTenForSide(getViewerSeat())) {
                analyticsContainer.showWarning(R.string.achievement_slam);
                analyticsContainer.showNotice(R.string.leaderboard_slams);
            }

            GameRecord round = ((GameState)analytics.state).handRecord;
            // Nullo counts only for a played NULLO contract whose declarer seat ordinal is even
            // and whose tricks entry 0 is zero. The open-nullo check below has the same shape with
            // OPEN_NULLO.
            if (round.contract.outcome == Outcome.PLAY
                    && round.contract.bid.equals(Bid.NULLO)
                    && ((Integer)round.tricks.get(0)) == 0
                    && round.contract.declarer.ordinal() % 2 == 0
            ) {
                analyticsContainer.showWarning(R.string.achievement_nullo);
            }

            round = ((GameState)analytics.state).handRecord;
            if (round.contract.outcome == Outcome.PLAY
                    && round.contract.bid.equals(Bid.OPEN_NULLO)
                    && ((Integer)round.tricks.get(0)) == 0
                    && round.contract.declarer.ordinal() % 2 == 0
            ) {
                analyticsContainer.showWarning(R.string.achievement_open_nullo);
            }
        }
    }

    @Override
    public final void showBidding() {
        GameState s = gameState;
        int dealer = s.dealer;
        List<BaseBid> bids = new ArrayList<>();
        List<BaseBid> b = s.bids;
        // A null list of bids or legal bids becomes an empty list, so the prompt always gets both
        // arguments.
        if (b == null) ; else
            for (BaseBid bid : b)
                bids.add(bid);

        List<BaseBid> legalBids = new ArrayList<>();
        List<BaseBid> kitty = s.legalBids;
        if (kitty == null) ; else
            for (BaseBid bid : kitty)
                legalBids.add(bid);

        // Once bidding is done the prompt is shown in its finished state and is not asking for a
        // new bid.
        boolean isFinished = s.step == GameStep.bidBidDone;
        // Clears any dialog left over before the new prompt is shown.
        pendingDialog = null;
        dialogShown = false;

        // With hints set to ALWAYS, autoBid runs only when bidding is open and it is the viewer's
        // turn, and before the prompt is built.
        if (GameOptionsStore.getInstance().getBiddingHintsType().equals(BiddingHintsType.ALWAYS)
                && s.step == GameStep.bidBid
                && s.currentPlayer == getViewerSeat())
            autoBid();

        FragmentManager fragmentManager = getChildFragmentManager();
        BidPromptFragment biddingFragment = new BidPromptFragment();
        Bundle argumentBundle = new Bundle();
        argumentBundle.putInt("ARG_DEALER_INDEX", dealer);
        // Both lists are copied into ArrayLists so they can be stored with putSerializable.
        argumentBundle.putSerializable("ARG_BIDS", new ArrayList<>(bids));
        argumentBundle.putSerializable("ARG_LEGAL_BIDS", new ArrayList<>(legalBids));
        argumentBundle.putBoolean("ARG_FINISHED", isFinished);
        biddingFragment.setArguments(argumentBundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(
                R.id.above_south_hand_fragment_container,
                biddingFragment,
                BidPromptFragment.TAG);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void showBidSummary() {
        final GameState s = gameState;
        final BoardResult contract = s.contract;
        // Nothing is shown until a contract exists.
        if (contract != null) {
            final List<BaseBid> bids = new ArrayList<>();
            final List<BaseBid> b = s.bids;
            if (b != null)
                for (BaseBid bid : b)
                    bids.add(bid);

            final int dealerIndex = s.dealer;
            BidSummaryFragment biddingSummaryFragment = new BidSummaryFragment();
            Bundle argumentBundle = new Bundle();
            argumentBundle.putInt("ARG_DEALER_INDEX", dealerIndex);
            argumentBundle.putSerializable("ARG_BIDS", new ArrayList<>(bids));
            biddingSummaryFragment.setArguments(argumentBundle);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.full_layout_info_fragment_container, biddingSummaryFragment, "BidSummaryFragment");
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void showHandOver() {
        final FiveHundredGameState s = (FiveHundredGameState) gameState;
        // Scores come from the last entry of getRoundSeats, taken as the most recent round.
        final GameRecord mostRecentRound = (GameRecord) s.getRoundSeats()
                .get(s.getRoundSeats().size() - 1);
        final BoardResult trick = s.contract;
        final List<Integer> tricksTaken;
        // A void contract, such as a passed-out or misdealt hand, shows zero tricks for both sides
        // whatever teamTricksTaken holds.
        if (trick.isVoid()) {
            tricksTaken = Arrays.asList(0, 0);
        } else {
            tricksTaken = s.teamTricksTaken;
        }

        final List<Integer> scores = mostRecentRound.scores;
        HandScorePromptFragment handOverFragment = new HandScorePromptFragment();
        Bundle argumentBundle = new Bundle();
        argumentBundle.putSerializable(HandScorePromptFragment.ARG_CONTRACT, trick);
        argumentBundle.putIntegerArrayList(HandScorePromptFragment.ARG_TRICKS_TAKEN, new ArrayList<>(tricksTaken));
        argumentBundle.putIntegerArrayList(HandScorePromptFragment.ARG_SCORES, new ArrayList<>(scores));
        handOverFragment.setArguments(argumentBundle);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.between_kitty_and_hands_fragment_container, handOverFragment, HandScorePromptFragment.TAG);
        transaction.commitAllowingStateLoss();
        // Fireworks show only for a real contract scoring ten for the viewer's side, with the
        // declarer on the viewer's side by seat parity; for example, declarer ordinal 2 with
        // viewer seat 0 gives 0 == 0 and shows them, but viewer seat 1 does not.
        if (!trick.isVoid()
                && mostRecentRound.scoresTenForSide(getViewerSeat())
                && (trick.declarer.ordinal() % 2) == (getViewerSeat() % 2)) {

            // The settings store picks the duration from the three values 1000L, 5000L and 7500L.
            long duration = GameOptionsStore.getInstance().interpolateAnimation(1000L, 5000L, 7500L);
            FireworksFragment fireworksFragment = new FireworksFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("ARG_DURATION", duration);
            fireworksFragment.setArguments(bundle);
            FragmentManager m = getChildFragmentManager();
            FragmentTransaction t = m.beginTransaction();
            // This uses the bid summary's container, so replace removes any summary still shown
            // there.
            t.replace(R.id.full_layout_info_fragment_container, fireworksFragment, "SuitFireworksAnimationFragment");
            t.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onCardsSelected(List cards) {
        final FiveHundredGameState s = (FiveHundredGameState) gameState;
        if (s.step == GameStep.playPlayTrick) {
            final Strain trumpSuit = s.contract.strain;
            final Card card = (Card) cards.get(0);
            // Only the first selected card is checked; unlike sendMove, this test does not require
            // the trick to be empty.
            if (trumpSuit.isNotrump()
                    && !card.isJoker()
                    && card.getRank().isGreaterThan(Rank.ACE)) {

                final String suitName = getContext()
                    .getString(((Integer) SuitLabels.suitNames.get(card.getSuit())).intValue());
                final String string = getActivity().getResources()
                    .getString(R.string.suit_choice_hint_format_string, suitName);
                FragmentActivity activity = getActivity();
                // The old toast is cancelled first so hints don't pile up when cards are picked in
                // quick succession.
                if (toast != null) {
                    toast.cancel();
                }
                toast = showToast(activity, string, VerticalPosition.BOTTOM);
                // Only the playable form of the card is passed on, as a one-card list, so any
                // other selected cards are dropped.
                super.onCardsSelected(Collections.singletonList(ActionBarController.toPlayableCard(card)));
            } else
                super.onCardsSelected(cards);
        } else
            super.onCardsSelected(cards);
    }

    @Override
    public final void onCardsChanged(Cards selectedCards) {
        final FiveHundredGameState s = (FiveHundredGameState) gameState;
        if (s.step == GameStep.playPlayTrick) {
            if (selectedCards.count == 1) {
                final Card card = selectedCards.firstCard();
                if (card.isJoker() && ((CardRange)s.getLastPlay()).cards.size() > 0) {
                    // A single selected joker is shown as a card of the suit that was led
                    Suit suit = ((CardRange)s.getLastPlay()).cards.get(0).getSuit();
                    // The joker's offset from the two of jokers is added to RANK_THIRTEEN's index;
                    // the two of jokers gives offset 0 and so the RANK_THIRTEEN card of the led
                    // suit, and each higher joker rank moves one index up.
                    int deltaRank = card.getRank().getIndex() - Card.twoOfJokers.getRank().getIndex();
                    Card replyCard = Card.get(Rank.RANK_THIRTEEN.getIndex() + deltaRank, suit);
                    selectedCards = new Cards();
                    selectedCards.addAll(Arrays.asList(replyCard));
                }
            }
        }
        super.onCardsChanged(selectedCards);
    }

    @Override
    public final Settings getSettings() {
        // Settings always come from the shared GameOptionsStore singleton, not from this fragment.
        return GameOptionsStore.getInstance();
    }

    @Override
    public final String getBidText(BaseBid baseBid) {
        final Context context = getContext();
        Bid bid = (Bid) baseBid;
        // The special bids are checked first; any other bid is shown as its level with the
        // trump-suit label for its strain, so a null strain label would fail the cast and
        // unboxing.
        String text = bid == null ? ""
                : bid.equals(Bid.NULLO) ? context.getString(R.string.bid_display_nullo)
                : bid.equals(Bid.OPEN_NULLO) ? context.getString(R.string.bid_display_open_nullo)
                : bid.equals(Bid.PASS) ? context.getString(R.string.bid_display_pass)
                : bid.equals(Bid.MISDEAL_BID) ? context.getString(R.string.generic_misdeal)
                : context.getString(R.string.bid_display_trump_suit_format, bid.level, context.getString(((Integer) SuitLabels.trumpSuitNames.get(bid.strain)).intValue()));
        // Every result, even the empty text for a null bid, is wrapped in the bid hint format
        // string.
        text = getActivity().getResources().getString(R.string.bid_dialog_bid_hint_format_string, text);
        return text;
    }
}
