/*
 * Decides whether the rate-us dialog is due and, if it is, builds and shows it. The first call
 * only stamps the prompt date. Later calls show the dialog once at least seven days have passed
 * since that stamp, unless the don't-show-again flag is set. The email link and all three buttons
 * are handed one shared preferences editor and the dialog itself.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bridge.AppDialog;
import app.dialog.AlertBuilder;
import com.briteren.android.fivehundred.R;

/**
 * The rate-us prompt, kept in the "RateUsManager" preferences: never again once the player rated or
 * said so (PREF_RATE_US_DONT_SHOW_AGAIN), else a week after the last prompt date, which the first
 * check sets and "maybe later" or the email link set again.
 */
public final class RateUsManager {
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    public static final long PROMPT_INTERVAL_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public static void showIfDue(FragmentActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("RateUsManager", Context.MODE_PRIVATE);
        if (prefs.getBoolean("PREF_RATE_US_DONT_SHOW_AGAIN", false)) {
            return;
        }
        long now = System.currentTimeMillis();
        // The first call only records now and returns, so the dialog is never shown on the call
        // that creates the stamp.
        if (!prefs.contains("PREF_RATE_US_LAST_PROMPT_DATE")) {
            prefs.edit().putLong("PREF_RATE_US_LAST_PROMPT_DATE", now).apply();
            return;
        }
        // For example, a stamp 3 days old gives 259,200,000 ms, which is below the interval, so
        // nothing is shown yet.
        if (now - prefs.getLong("PREF_RATE_US_LAST_PROMPT_DATE", now) < PROMPT_INTERVAL_MILLIS) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        View view = activity.getLayoutInflater().inflate(R.layout.rate_us_dialog, null);
        AlertBuilder builder = new AlertBuilder(activity);
        builder.setTitle(R.string.rate_us_dialog_title);
        builder.setView(view);
        // With cancelable off, the back key and taps outside the dialog do not dismiss it.
        builder.setCancelable(false);
        AppDialog dialog = builder.create();
        SpannableString email = new SpannableString(activity.getString(R.string.rate_us_dialog_email));
        email.setSpan(new FeedbackEmailSpan(activity, editor, dialog), 0, email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView emailView = view.findViewById(R.id.rate_us_dialog_email);
        emailView.setText(email);
        emailView.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.rate_us_dialog_rate_button).setOnClickListener(new ActionClickListener(activity, editor, dialog));
        // The later and never buttons share one listener class and are told apart by 0 and 1.
        view.findViewById(R.id.rate_us_dialog_later_button).setOnClickListener(new RateDialogAction(activity, editor, dialog, 0));
        view.findViewById(R.id.rate_us_dialog_never_button).setOnClickListener(new RateDialogAction(activity, editor, dialog, 1));
        dialog.show();
    }
}
