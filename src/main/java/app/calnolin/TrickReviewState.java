/*
 * Steps through the played tricks card by card or trick by trick. It uses a TrickNavigator whose
 * cursor moves one card at a time, four steps per trick. The movement methods shift the cursor,
 * and at either end they switch the presenter to KITTY_DISCARD or HAND_OVER instead.
 * resetTrickCursor places the cursor whenever a phase is entered, and saveState and restoreState
 * keep it across recreation. render rebuilds the whole table from the cursor: the current trick,
 * each hand minus the cards already played, team totals from finished tricks, an empty kitty, and
 * the sit-out seat hidden.
 */
package app.calnolin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import navigation.TrickNavigator;

import app.cards.BaseTableLayout;

import app.review.MovementType;
import app.review.ReviewPhase;
import app.review.ReviewPresenter;

import cards.CardRange;
import cards.CardMask;
import cards.Cards;
import cards.Deal;
import cards.SerializableDealMarker;

import app.state.ReviewState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TrickReviewState extends ReviewState {
    public final CalnoLinPresenter playPresenter;
    public final ReviewPresenter basePresenter;
    public final ReviewPhase stage;
    public final TrickNavigator trickNavigator;

    public TrickReviewState(CalnoLinPresenter presenter) {
        super();
        this.playPresenter = presenter;
        this.basePresenter = presenter;
        CalnoLinData calnoLinData = presenter.data;
        List tricks = calnoLinData.tricks;
        // without a hand-over, an empty last trick is left out
        if (!calnoLinData.handOver) {
            // Without a hand-over the trick list must be non-empty, since get(lastIndex) throws on
            // an empty list.
            int lastIndex = tricks.size() - 1;
            if (((CardRange) tricks.get(lastIndex)).cards.size() == 0) {
                // subList is a view over the data's list, not a copy.
                tricks = tricks.subList(0, lastIndex);
            }
        }

        Deal originalDeal = presenter.data.playHands;
        Integer leadSeat = presenter.data.contract.getSitOutSeat();
        this.trickNavigator = new TrickNavigator(originalDeal, tricks, leadSeat);
        // Always HAND_OVER: it is the phase goForward switches to after the last card.
        this.stage = Phase.HAND_OVER;
    }

    @Override
    public final void goBack(MovementType movementType) {
        TrickNavigator trickNavigator = this.trickNavigator;
        int cursor;
        switch (movementType) {
            case BY_CARD: {
                cursor = trickNavigator.cursor;
                // At cursor 1 or below, the break leads out of trick play to the kitty discard
                // screen.
                if (cursor > 1) {
                    if (cursor <= 1) {
                        throw new IndexOutOfBoundsException();
                    }

                    trickNavigator.cursor = cursor - 1;
                    // Keeps stepping back while the navigator reports an empty trick at the
                    // cursor, so the cursor does not come to rest on one.
                    while (trickNavigator.isEmptyTrick()) {
                        --trickNavigator.cursor;
                    }
                    return;
                }

                break;
            }
            case BY_TRICK: {
                cursor = trickNavigator.cursor;
                // At cursor 4 or below, the first trick is showing, so backing off leaves for the
                // kitty discard screen.
                if (cursor > 4) {
                    if (cursor <= 4) {
                        throw new IndexOutOfBoundsException();
                    }

                    int roundedUp = cursor + 3;
                    // Rounds up to the end of the current trick, then steps one trick back. Cursor
                    // 5, 7 and 8 all give (c+3)/4*4-4 = 4, the end of the first trick.
                    trickNavigator.cursor = roundedUp / 4 * 4 - 4;
                    return;
                }

                break;
            }
            // Other movement types leave the cursor and phase unchanged.
            default: {
                return;
            }
        }

        CalnoLinPresenter presenter = this.playPresenter;
        presenter.setPhase(Phase.KITTY_DISCARD);
    }

    @Override
    public final void goForward(MovementType movementType) {
        TrickNavigator trickNavigator = this.trickNavigator;
        int cursor;
        switch (movementType) {
            case BY_CARD: {
                cursor = trickNavigator.cursor;
                int trickCount = trickNavigator.trickCount;
                // At the navigator's upper bound, the break leads on to the HAND_OVER phase.
                if (cursor < trickCount) {
                    if (cursor >= trickCount) {
                        throw new IndexOutOfBoundsException();
                    }

                    trickNavigator.cursor = cursor + 1;
                    while (trickNavigator.isEmptyTrick()) {
                        ++trickNavigator.cursor;
                    }
                    return;
                }

                break;
            }
            case BY_TRICK: {
                cursor = trickNavigator.cursor;
                // This equals cursor/4*4; for cursor 5 it gives 4.
                int trickStart = (cursor / 4 + 1) * 4 - 4;
                int trickCount = trickNavigator.trickCount;
                if (trickStart < trickCount && cursor < trickCount) {
                    if ((cursor / 4 + 1) * 4 - 4 >= trickCount || cursor >= trickCount) {
                        throw new IndexOutOfBoundsException();
                    }

                    // Jumps to the next multiple of four, capped at the bound. Cursor 4 or 5 gives
                    // 8, and cursor 29 with a bound of 30 gives 30.
                    trickNavigator.cursor = Math.min(trickCount, (cursor / 4 + 1) * 4);
                    return;
                }

                break;
            }
            default: {
                return;
            }
        }

        // Stepping past the last position ends trick play and moves to HAND_OVER.
        ReviewPresenter basePresenter = this.basePresenter;
        basePresenter.setPhase(this.stage);
    }

    @Override
    public final void resetTrickCursor(ReviewPhase reviewMode) {
        // Casts to Phase, so another ReviewPhase type throws ClassCastException.
        boolean trickStage = !((Phase) reviewMode).isHandOver();
        TrickNavigator trickNavigator = this.trickNavigator;
        int cursor = 1;
        boolean byTrickReview = FiveHundredApplication.appPreferences.getCalnoLinMovementType() == MovementType.BY_TRICK;
        int trickCount = trickNavigator.trickCount;
        // Entering any phase but HAND_OVER starts at cursor 1 for card moves, or 4 (the end of the
        // first trick) for trick moves. Entering HAND_OVER starts at the bound.
        if (trickStage) {
            if (byTrickReview) {
                cursor = 4;
            }
        }
        else {
            cursor = trickCount;
        }

        // The cap keeps the cursor within the bound; with a bound of 3 and trick moves, the cursor
        // becomes 3, not 4.
        trickNavigator.cursor = Math.min(trickCount, cursor);
    }

    @Override
    public final void restoreState(Bundle bundle) {
        TrickNavigator trickNavigator = this.trickNavigator;
        // Bundle.getInt returns 0 when the key is missing, and render treats cursor 0 as no tricks
        // finished.
        trickNavigator.cursor = bundle.getInt("SAVED_INSTANCE_STATE_PLAY_STATE_TRICK_NUMBER");
    }

    @Override
    public final void saveState(Bundle bundle) {
        bundle.putInt("SAVED_INSTANCE_STATE_PLAY_STATE_TRICK_NUMBER", this.trickNavigator.cursor);
    }

    @Override
    public final void render() {
        SerializableDealMarker currentTrick = this.trickNavigator.currentTrick();
        ReviewPresenter basePresenter = this.basePresenter;
        BaseTableLayout baseTableLayout = ((CalnoLinPresenter) basePresenter).getTableLayout();
        baseTableLayout.trickLayout.setTrick(currentTrick, true, 0, baseTableLayout.getMyPlayerIndex());

        // copy the hands so that played cards can be removed
        Deal originalDeal = this.trickNavigator.deal;
        Deal trickHistoryCopy = new Deal();
        trickHistoryCopy.hands = new ArrayList<>();
        Iterator handIterator = originalDeal.hands.iterator();
        while (handIterator.hasNext()) {
            Cards hand = (Cards) handIterator.next();
            Cards handCopy = new Cards(0);
            handCopy.count = hand.count;
            CardMask mask = new CardMask(0);
            int[] bits = hand.bits.bits;
            // A fresh bit array, so the copied hands share no storage with the navigator's deal.
            mask.bits = Arrays.copyOf(bits, bits.length);
            handCopy.bits = mask;
            trickHistoryCopy.hands.add(handCopy);
        }

        // Counts the tricks before the current one: cursor 0 to 4 give 0, cursor 5 gives 1 and
        // cursor 9 gives 2.
        int tcursor = this.trickNavigator.cursor == 0 ? 0 : (this.trickNavigator.cursor - 1) / 4;
        List subList = this.trickNavigator.tricks.subList(0, tcursor);
        ArrayList arrayList = new ArrayList<>(subList);
        // The current trick is included so its cards already on the table are removed from the
        // hands too. Each element must be a CardRange, or the cast below throws.
        arrayList.add(this.trickNavigator.currentTrick());
        Cards allPlayedCards = new Cards();
        Iterator arrayListIterator = arrayList.iterator();
        while(arrayListIterator.hasNext()) {
            allPlayedCards.addAll(new ArrayList<>(((CardRange) arrayListIterator.next()).cards));
        }

        for(int handId = 0; handId < trickHistoryCopy.hands.size(); handId++) {
            trickHistoryCopy.getHand(handId).removeAll(allPlayedCards);
        }

        basePresenter.showHands(trickHistoryCopy);
        TextView line_one = this.playPresenter.getTableLayout().findViewById(R.id.line_one);
        line_one.setText("");
        TextView line_two = this.playPresenter.getTableLayout().findViewById(R.id.line_two);
        line_two.setVisibility(View.GONE);

        // A seat returned by getSitOutSeat has its hand set INVISIBLE, which keeps the hand's
        // space in the layout.
        if (this.playPresenter.data.contract.getSitOutSeat() != null) {
            Integer leadSeat = this.playPresenter.data.contract.getSitOutSeat();
            this.playPresenter.getTableLayout().getHandLayout(leadSeat).setVisibility(View.INVISIBLE);
        }
        // Only tricks before the current one are counted, so the trick in progress adds nothing to
        // the totals.
        int tricks = this.trickNavigator.cursor == 0 ? 0 : (this.trickNavigator.cursor - 1) / 4;
        List listSubTricks = this.trickNavigator.tricks.subList(0, tricks);

        List<Integer> teamTricks = Arrays.asList(0, 0, 0, 0);
        ArrayList<Integer> arrayListTicks = new ArrayList<>(teamTricks);
        for (Object trick : listSubTricks) {
            CardRange tick = (CardRange) trick;
            // only complete tricks (those with a winner) count towards a seat
            if (tick.getWinner() != null) {
                int seat = tick.getWinner();
                arrayListTicks.set(seat, arrayListTicks.get(seat) + 1);
            }
        }
        // Seats 0 and 2 form one team and seats 1 and 3 the other; per-seat wins of 3, 1, 2, 0
        // give 5 and 1.
        teamTricks = Arrays.asList(
                arrayListTicks.get(0) + arrayListTicks.get(2),
                arrayListTicks.get(1) + arrayListTicks.get(3));
        this.playPresenter.getTableLayout().setTeamTricksTaken(teamTricks);

        // The set is empty, so no kitty cards appear during trick play.
        this.playPresenter.showKitty(new Cards());
        // The sit-out seat is hidden again as the final step, so INVISIBLE is the last visibility
        // that render sets on that hand.
        if (this.playPresenter.data.contract.getSitOutSeat() != null) {
            Integer leadSeat = this.playPresenter.data.contract.getSitOutSeat();
            this.playPresenter.getTableLayout().getHandLayout(leadSeat).setVisibility(View.INVISIBLE);
        }
    }
}
