/*
 * A clickable text span in the rate-us dialog. On click it logs an "Email" rate-us action, records
 * the current time as the last prompt date, tries to open the feedback email URI from string
 * resources, and dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.bridge.AppDialog;
import app.telemetry.ActionBarController;
import com.briteren.android.fivehundred.R;

public final class FeedbackEmailSpan extends ClickableSpan {
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;
    public final Context context;

    public FeedbackEmailSpan(FragmentActivity activity, SharedPreferences.Editor editor, AppDialog rateDialog) {
        this.context = activity;
        this.editor = editor;
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        ActionBarController.logRateUsAction("Email");
        // Stores the time as milliseconds since the epoch; apply() makes the write asynchronous.
        this.editor.putLong("PREF_RATE_US_LAST_PROMPT_DATE", System.currentTimeMillis());
        this.editor.apply();
        try {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.context.getString(R.string.preference_feedback_email_uri))));
        } catch (ActivityNotFoundException e) {
            ActionBarController.log("Failed to launch feedback email uri");
        }
        this.dialog.dismiss();
    }
}
