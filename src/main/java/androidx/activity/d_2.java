package androidx.activity;

import com.briteren.android.cards.billing.BillingDataSource;
import com.google.android.gms.internal.ads.pv;

import overlay.OverlayHider;

import app.cards.CardHighlightState;
import app.ui.FireworksAnimator;

import com.briteren.android.cards.layout.CardView;
import com.briteren.android.cards.layout.TrickLayout;

/** The app's posted tasks, by kind. */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                // A seat of the table starts on its move.
                ((app.ui.ComputerPlayerSlot) target).startTime = System.currentTimeMillis();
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
                pv ad = (pv) target;
                ad.e = false;
                ad.b();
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
