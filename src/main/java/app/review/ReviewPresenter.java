package app.review;

import android.view.View;
import android.widget.TextView;

import app.cards.BaseTableLayout;
import app.calnolin.Phase;
import app.calnolin.CalnoLinPresenter;
import app.calnolin.ReviewStage;
import app.calnolin.TrickReviewState;
import app.state.ReviewState;
import screen.ActivityUtils;

import cards.CardRange;
import cards.Deal;
import cards.Strain;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import java.util.ArrayList;

/**
 * Base presenter for reviewing a played hand; subclasses refresh the table layout.
 */
public abstract class ReviewPresenter {

    public final int playerIndex;
    public ReviewState reviewState;
    public ReviewPhase phase;

    public ReviewPresenter(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public abstract void refresh();

    /**
     * Only the four listed phases create a new review state. Any other phase keeps the current one,
     * which stays null until a listed phase is set.
     */
    public final void setPhase(ReviewPhase newPhase) {
        // The cast assumes every ReviewPhase passed in is a Phase.
        switch ((Phase) newPhase) {
            case DEAL -> reviewState = new ReviewStage(((CalnoLinPresenter) this));
            case HAND_OVER -> reviewState = new ReviewStage(((CalnoLinPresenter) this), (Object) null);
            case KITTY_DISCARD -> reviewState = new ReviewStage(((CalnoLinPresenter) this), null);
            case PLAY -> reviewState = new TrickReviewState(((CalnoLinPresenter) this));
            default -> {
            }
        }

        // The previous phase is captured before it is overwritten, so resetTrickCursor receives
        // it; on the first call it is null.
        ReviewPhase oldPhase = this.phase;
        this.phase = newPhase;

        reviewState.resetTrickCursor(oldPhase);
    }

    public final void showHands(Deal deal) {
        // One hand for each of the four players
        for (int i = 0; i < 4; i++) {
            ArrayList cardArrayList;
            // Once the hand is over, every hand is shown whatever the preference says.
            if (!((Phase) phase).isHandOver()) {
                // When hiding, the player at playerIndex still sees their own cards. The default
                // true matches the fragment's menu.
                if (!FiveHundredApplication.appPreferences.prefs.getBoolean("calnoLinShowAllHands", true) && i != playerIndex) {
                    cardArrayList = ActivityUtils.faceDownCards(deal.getHand(i).count);
                } else {
                    cardArrayList = deal.getHand(i).toList();
                }
            } else {
                cardArrayList = deal.getHand(i).toList();
            }

            ((CalnoLinPresenter) this).getTableLayout().getHandLayout(i).setCards(cardArrayList);
        }
    }

    public final void showNoTrump() {
        var bt = ((CalnoLinPresenter) this).getTableLayout();

        CardRange trumpCard = new CardRange(0, Strain.NOTRUMP, false);
        bt.trickLayout.setTrick(trumpCard, false, 0, bt.getMyPlayerIndex());
    }

    public final void showMessage(int messageResId) {
        var bt = ((CalnoLinPresenter) this).getTableLayout();
        TextView lineOne = bt.findViewById(R.id.line_one);
        lineOne.setText(messageResId);

        TextView lineTwo = bt.findViewById(R.id.line_two);
        lineTwo.setVisibility(View.GONE);
    }

    public final void showHighlight() {
        var prd = ((CalnoLinPresenter) this).data;
        // Nothing is highlighted when the contract has no player; the index is compared to null
        // before use.
        if (prd.contract.getSitOutSeat() != null) {
            BaseTableLayout bt = ((CalnoLinPresenter) this).getTableLayout();
            bt.getHandLayout(prd.contract.getSitOutSeat()).setVisibility(View.VISIBLE);
        }
    }
}
