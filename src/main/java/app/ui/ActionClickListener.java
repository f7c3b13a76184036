/*
 * A click handler that chooses one of three actions by an integer mode set at construction. Its
 * three inputs are kept as untyped fields, and each branch casts them back. Mode 0 logs a
 * "more_games" analytics event with the content string and opens the target string as a URI with a
 * VIEW intent. Mode 1 records the rate-us choice, opens the rating screen and dismisses the
 * dialog. Any other mode passes a single selected card from a hand layout to a selection listener.
 * The fields must hold the types the chosen mode casts to, or onClick throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.bridge.AppDialog;
import app.cards.BaseTableLayout;
import app.cards.SelectionListener;
import analytics.Analytics;
import app.telemetry.ActionBarController;
import cards.Cards;
import com.briteren.android.cards.layout.HandLayout;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object payload;
    public final Object target;
    public final Object context;

    /**
     * Fixes mode 1: the activity becomes context, the editor becomes payload and the dialog
     * becomes target, which matches the casts in the rate-us branch.
     */
    public ActionClickListener(FragmentActivity context, SharedPreferences.Editor editor, AppDialog target) {
        this.mode = 1;
        this.context = context;
        this.payload = editor;
        this.target = target;
    }

    /**
     * The caller must pass objects whose types match the branch that mode selects; for example,
     * mode 0 needs a String payload, a String target and a Context.
     */
    public ActionClickListener(Object payload, Object target, Object context, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                String content = (String) this.payload;
                String uri = (String) this.target;
                Context context = (Context) this.context;

                Analytics analytics = Analytics.getInstance();
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                analytics.logEvent("more_games", bundle);

                // If no installed activity handles the intent, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                return;
            case 1:
                Context context2 = (Context) this.context;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.payload;
                Dialog dialog = (Dialog) this.target;

                ActionBarController.logRateUsAction("Rate");
                // The do-not-show-again flag is written with apply(), which stores it
                // asynchronously, before the rating screen is opened.
                editor.putBoolean("PREF_RATE_US_DONT_SHOW_AGAIN", true).apply();
                ActionBarController.openRateUs(context2);
                dialog.dismiss();
                return;
            // Any mode other than 0 or 1 (for example 2) lands here, with payload as the table,
            // target as the hand layout and context as the listener.
            default:
                BaseTableLayout baseTable = (BaseTableLayout) this.payload;
                HandLayout layout = (HandLayout) this.target;
                final SelectionListener selectionListener = (SelectionListener) this.context;
                Cards selectedCards = layout.getSelectedCards();
                // Only a single selected card is accepted
                if (selectedCards.count == 1) {
                    // Detaches the table's trick click listener and resets the hand's card states
                    // before reporting the selection; with zero or several cards selected, nothing
                    // changes and the click is ignored.
                    baseTable.setTrickOnClickListener(null);
                    layout.resetCardStates(true);
                    selectionListener.onSelected(selectedCards);
                }
        }
    }
}
