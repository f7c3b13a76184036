/*
 * Drives the review table for one hand. It holds the fragment and the hand's data and starts in
 * the DEAL phase. refresh sets the hand sort order from the contract's strain, fills in options,
 * contract and dealer, and then has the current review state draw itself. showKitty chooses
 * between face-up cards and face-down placeholders, based on a preference, the current phase and
 * the declarer's seat.
 */
package app.calnolin;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.FiveHundredCardTableLayout;

import app.review.ReviewPresenter;

import cards.Cards;

import screen.ActivityUtils;

import java.util.ArrayList;

public final class CalnoLinPresenter extends ReviewPresenter {
    public final CalnoLinFragment fragment;
    public final CalnoLinData data;

    public CalnoLinPresenter(CalnoLinFragment calnoLinFragment, CalnoLinData calnoLinData, int myPlayerIndex) {
        super(myPlayerIndex);
        this.fragment = calnoLinFragment;
        this.data = calnoLinData;
        // Starting at DEAL makes every review open on the dealt hands.
        this.setPhase(Phase.DEAL);
    }

    @Override
    public final void refresh() {
        // The sort order is set before reviewState.render, so hands drawn by the state use the
        // contract's strain.
        this.getTableLayout().setupSortOrderOfHands(this.data.contract.strain);
        CalnoLinData calnoLinData = this.data;
        this.getTableLayout().updateTableInfo(calnoLinData.gameOptions, calnoLinData.contract, calnoLinData.dealer);
        this.reviewState.render();
    }

    public final FiveHundredCardTableLayout getTableLayout() {
        return (FiveHundredCardTableLayout)this.fragment.getTableLayout();
    }

    public final void showKitty(Cards cardSet) {
        // When "calnoLinShowAllHands" is on (the default), the kitty is always face up.
        // Otherwise it is face down at the deal, and during the discard it is face up only when
        // the declarer's ordinal equals myPlayerIndex.
        if(FiveHundredApplication.appPreferences.prefs.getBoolean("calnoLinShowAllHands", true)) {
            this.fragment.getTableLayout().getKittyHandLayout().setCards(cardSet.toList());
        }
        else if(((Phase)this.phase).isDeal()) {
            // Placeholders keep the card count, so a kitty of n cards still shows n backs without
            // revealing them.
            ArrayList list = ActivityUtils.faceDownCards(cardSet.count);
            this.fragment.getTableLayout().getKittyHandLayout().setCards(list);
        }
        else if(this.phase == Phase.KITTY_DISCARD) {
            // Compares the declarer enum's ordinal with the seat index, so those ordinals must
            // follow the same seat numbering as myPlayerIndex.
            if(this.data.contract.declarer.ordinal() == this.playerIndex) {
                this.fragment.getTableLayout().getKittyHandLayout().setCards(cardSet.toList());
            }
            else {
                ArrayList list = ActivityUtils.faceDownCards(cardSet.count);
                this.fragment.getTableLayout().getKittyHandLayout().setCards(list);
            }
        }
        else {
            // Any other phase, such as PLAY or HAND_OVER, shows the kitty face up.
            this.fragment.getTableLayout().getKittyHandLayout().setCards(cardSet.toList());
        }
    }
}
