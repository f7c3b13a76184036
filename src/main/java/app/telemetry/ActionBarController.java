package app.telemetry;

import androidx.appcompat.app.ActionBar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Crash-report breadcrumbs and keys (over Crashlytics), and the null checks that Kotlin code
 * calls under this name. Also the code's name for AppCompat's ActionBar (app.bridge.ToolbarDelegate
 * extends it), WorkManager's Operation.State and RxJava's RxJavaPlugins.onError.
 */
public class ActionBarController extends ActionBar {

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

    // Library roles (Kotlin Intrinsics, RxJavaPlugins).
    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /** An error that no observer can take: printed, then handed to the thread's handler. */
    public static void onError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    // Settings: the rate-us preference.

    /** Opens this app's page in the store. */
    public static void openRateUs(android.content.Context context) {
        String address = context.getString(com.briteren.android.fivehundred.R.string.more_games_view_address_format,
                context.getPackageName());
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(address));
        context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // Shell: the rate-us answers, a font callback, and the callbacks of a full-screen ad.

    /** Records the answer given to the rate-us prompt. */
    public static void logRateUsAction(String action) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("action", action);
        analytics.Analytics.getInstance().logEvent("rate_us", params);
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

    // The play screen: cards as the engine takes them in a play.

    /**
     * A joker shown as a card of a suit (rank thirteen or fourteen of the suit) is played as the
     * joker itself; every other card as it is.
     */
    public static cards.Card toPlayableCard(cards.Card card) {
        if (card.isJoker() || !card.getRank().isGreaterThan(cards.Rank.ACE))
            return card;
        return cards.Card.get(cards.Card.twoOfJokers.getRank().getIndex()
                + card.getRank().getIndex() - cards.Rank.RANK_THIRTEEN.getIndex(), cards.Suit.JOKERS);
    }
}
