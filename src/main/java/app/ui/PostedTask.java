/*
 * Runs one of several small UI jobs chosen by kind, and casts target to the type that kind
 * expects. The jobs are timing a seat's move, starting fireworks, clearing the trick cards'
 * highlight, showing an overlay, retrying an interstitial load, a billing client call and
 * finishing an activity.
 */
package app.ui;

import com.briteren.android.cards.billing.BillingDataSource;

import overlay.OverlayHider;

import app.cards.CardHighlightState;

import com.briteren.android.cards.layout.CardView;
import com.briteren.android.cards.layout.TrickLayout;

/** The app's posted tasks, by kind. */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // A kind not listed throws IllegalStateException, and a target of the wrong type for its
        // kind throws ClassCastException at the cast.
        switch (kind) {
            case 17:
                // A seat of the table starts on its move.
                ((ComputerPlayerSlot) target).startTime = System.currentTimeMillis();
                break;
            case 20:
                ((FireworksAnimator) target).start();
                break;
            case 22:
                // no trick-winner highlight: every trick card shows plainly
                for (CardView view : ((TrickLayout) target).cardViews) {
                    view.setState(CardHighlightState.NORMAL);
                }
                break;
            case 16:
                ((OverlayHider) target).show();
                break;
            case 19: {
                InterstitialAdState ad = (InterstitialAdState) target;
                // loading is cleared first because load() returns without doing anything while
                // loading is still true.
                ad.loading = false;
                ad.load();
                break;
            }
            case 21: {
                BillingDataSource source = (BillingDataSource) target;
                source.billingClient.d(source);
                break;
            }
            case 23:
                ((android.app.Activity) target).finish();
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
