package app.telemetry;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import analytics.Analytics;

import com.briteren.android.fivehundred.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Crash-report breadcrumbs and keys (over Crashlytics), and the null checks that Kotlin code
 * calls under this name.
 */
public class ActionBarController {

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logError(String message) {
        FirebaseCrashlytics.getInstance().log("E/" + message);
    }

    /** Records value under key; the value as its text. */
    public static void setCustomKey(Object value, String key) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, String.valueOf(value));
    }

    public static void setCustomFlag(String key, boolean value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // Shell: the rate-us answers, the store page, and the callbacks of a full-screen ad.

    /** Records the answer given to the rate-us prompt. */
    public static void logRateUsAction(String action) {
        Bundle params = new Bundle();
        params.putString("action", action);
        Analytics.getInstance().logEvent("rate_us", params);
    }

    /** Opens the app's page in the store. */
    public static void openRateUs(Context context) {
        String address = context.getString(R.string.more_games_view_address_format, context.getPackageName());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            log("no store to rate in: " + address);
        }
    }

    /** ResourcesCompat.FontCallback.onFontRetrieved: a font asked for has been loaded. */
    public void applyTypeface(android.graphics.Typeface typeface) {
    }

    public void logWarning(String message) {
        log("W/" + message);
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdClosed() {
    }
}
