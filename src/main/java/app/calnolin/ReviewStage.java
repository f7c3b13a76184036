/*
 * Shows the review screens that are not tricks: the deal, the table once the kitty is discarded,
 * and the final hand-over view with team trick totals. Each render reads the presenter's
 * CalnoLinData and pushes hands, kitty, trick counts and a message to the table layout. Moving
 * never changes stage directly. Instead it asks the presenter for a new Phase: forward from the
 * deal goes to KITTY_DISCARD, forward from the discarded kitty goes to PLAY, and back from the end
 * returns to PLAY.
 */
package app.calnolin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import app.cards.BaseTableLayout;
import app.cards.TableComponent;

import app.review.MovementType;

import cards.Direction;

import app.state.ReviewState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Review state for the screens around trick play. render, canGoBack, canGoForward, goBack and
 * goForward all switch on stage, so a new stage value needs a case in each of them.
 */
public final class ReviewStage extends ReviewState {
    // 0: deal, 1: hand over, 2: kitty discarded
    public int stage;
    public final CalnoLinPresenter presenter;

    public ReviewStage(CalnoLinPresenter calnoLinPresenter) {
        this(calnoLinPresenter, 0);
    }

    public ReviewStage(CalnoLinPresenter calnoLinPresenter, int stage) {
        super();
        this.presenter = calnoLinPresenter;
        this.stage = stage;
    }

    /**
     * The TableComponent argument only selects this overload, which starts at stage 2, the
     * discarded kitty.
     */
    public ReviewStage(CalnoLinPresenter calnoLinPresenter, TableComponent marker) {
        this(calnoLinPresenter, 2);
    }

    /**
     * Any other second argument lands here at stage 1, the hand-over view. That includes an
     * Integer, because a reference widening to Object is preferred over unboxing to the int
     * constructor.
     */
    public ReviewStage(CalnoLinPresenter calnoLinPresenter, Object marker) {
        this(calnoLinPresenter, 1);
    }

    @Override
    public final void render() {
        Integer zero = 0;
        CalnoLinPresenter presenter = this.presenter;
        switch (this.stage) {
            case 0: {
                presenter.showNoTrump();
                CalnoLinData calnoLinData = presenter.data;
                presenter.showHands(calnoLinData.dealtHands);
                presenter.showKitty(calnoLinData.dealtKitty);
                // No tricks have been played at the deal, so both teams show zero.
                List list = Arrays.asList(new Integer[]{zero, zero});
                presenter.getTableLayout().setTeamTricksTaken(list);
                presenter.showMessage(R.string.play_review_deal);
                presenter.showHighlight();
                return;
            }
            case 1: {
                presenter.showNoTrump();
                CalnoLinData calnoLinData = presenter.data;
                presenter.showHands(calnoLinData.playHands);
                presenter.showKitty(calnoLinData.discards);
                BaseTableLayout tableLayout = presenter.getTableLayout();
                // Clears dimming on all four seats so no card stays greyed out from trick play.
                for (int i = 0; i < 4; i++) {
                    tableLayout.getHandLayout(i).setDimmedCards(new ArrayList<>());
                }
                boolean handOver = calnoLinData.handOver;
                int handOverSeat = calnoLinData.handOverSeat;
                // line_two is shown, with the claiming seat's player name, only when the hand
                // ended by hand-over; otherwise it is removed from the layout.
                if (handOver) {
                    presenter.getTableLayout().findViewById(R.id.line_two).setVisibility(View.VISIBLE);
                    Context context = presenter.getTableLayout().getContext();
                    String string = context.getString(R.string.play_review_hand_over_claim,
                            FiveHundredApplication.appPreferences.getPlayerName(Direction.get(handOverSeat)));
                    ((TextView) presenter.getTableLayout().findViewById(R.id.line_two)).setText(string);
                } else {
                    ((TextView) presenter.getTableLayout().findViewById(R.id.line_two)).setVisibility(View.GONE);
                }
                ((TextView) presenter.getTableLayout().findViewById(R.id.line_one)).setText(R.string.play_review_hand_over);
                // Only this stage shows the real team totals stored in the data; the other two
                // stages show zero.
                List list = calnoLinData.teamTricks;
                presenter.getTableLayout().setTeamTricksTaken(list);
                presenter.showHighlight();
                return;
            }
            // Stage 2 and any value other than 0 or 1 render the discarded-kitty view.
            default: {
                presenter.showNoTrump();
                CalnoLinData calnoLinData = presenter.data;
                presenter.showHands(calnoLinData.playHands);
                presenter.showKitty(calnoLinData.discards);
                List list = Arrays.asList(new Integer[]{zero, zero});
                presenter.getTableLayout().setTeamTricksTaken(list);
                presenter.showMessage(R.string.play_review_discarded_kitty);
                presenter.showHighlight();
                return;
            }
        }
    }

    @Override
    public final boolean canGoBack() {
        switch (this.stage) {
            case 0:
                // Stage 0, the deal, is the first screen of the review.
                return false;
            default:
                return true;
        }
    }

    @Override
    public final boolean canGoForward() {
        switch (this.stage) {
            case 1:
                // Stage 1, the hand over, is the last screen of the review.
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void goBack(MovementType movementType) {
        switch (this.stage) {
            case 1:
                // Back from the hand-over view returns to trick play, where the trick state places
                // its cursor.
                this.presenter.setPhase(Phase.PLAY);
                return;
            case 2:
                this.presenter.setPhase(Phase.DEAL);
                return;
            // Only stage 0 reaches this branch, and canGoBack reports false for it. Callers must
            // check canGoBack first, because if super returns, this throws a NullPointerException.
            default:
                super.goBack(movementType);
                throw null;
        }
    }

    @Override
    public final void goForward(MovementType movementType) {
        switch (this.stage) {
            case 0:
                this.presenter.setPhase(Phase.KITTY_DISCARD);
                return;
            case 2:
                this.presenter.setPhase(Phase.PLAY);
                return;
            // Only stage 1 reaches this branch, so callers must check canGoForward first; if super
            // returns, this throws a NullPointerException.
            default:
                super.goForward(movementType);
                throw null;
        }
    }
}
