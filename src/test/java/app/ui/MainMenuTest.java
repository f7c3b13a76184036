/*
 * Drives the main screen under Robolectric through its start, buttons, spinners, dialogs, menu,
 * deep links and the help and developer screens, checking results in shared preferences, started
 * intents and shown dialogs. Before each test the stores are cleared and the application's
 * onCreate runs again; after each the sign-in store is cleared. start builds and sets up the
 * activity, then idles the looper 400 ms so its delayed steps run; the start without arguments
 * first marks the release notes as seen. Helpers read the next started intent and the latest alert
 * dialog, and idle briefly after clicks, selections and menu picks so posted work finishes.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.bidding.GameOptionsStore;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import app.signinhub.SignInActivity;
import app.signinhub.SignInStore;
import com.briteren.android.cards.DevelopmentSettingsActivity;
import com.briteren.android.cards.HelpActivity;
import com.briteren.android.cards.billing.BillingDataSource;
import com.briteren.android.cards.MoreGamesView;
import com.briteren.android.cards.PlayActivity;
import com.briteren.android.cards.preferences.MainPreferencesActivity;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.MainActivity;
import com.briteren.android.fivehundred.R;
import com.briteren.android.fivehundred.StatisticsActivity;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import preferencebase.BasePreferenceFragment;

/** The main menu (issues 5 and 6): its start, its buttons, spinners, dialogs, menu and links. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Prefix of the deep links; paths such as deal/sequence?s=42 and options?o= with a token are
     * appended to it.
     */
    private static final String LINK = "https://www.cardgames.example/fivehundred/";
    private ActivityController<MainActivity> controller;
    /**
     * Set by start; the helpers below all act on this activity.
     */
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void freshStore() {
        // The store and the billing source are statics of the process: the application starts
        // again on fresh ones, as in a new process.
        GameOptionsStore.instance = null;
        BillingDataSource.instance = null;
        RuntimeEnvironment.getApplication().onCreate();
        // The default preferences the screen reads and writes; tests seed them before start and
        // check them afterwards.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void signOut() {
        // Clearing sign-in after every test keeps a sign-in from one test out of the next.
        SignInStore.getInstance(null).clear();
    }

    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(400);  // the consent step at 300 ms, then the deep link or the release notes
        return activity = controller.get();
    }

    private MainActivity start() {
        // A shown time of 1 under the release-notes key marks the notes as seen, so the start
        // brings no tip dialog over the menu.
        prefs.edit().putLong("TipDialogShownTime" + string(R.string.tip_prompt_release_notes_version), 1).apply();
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private Intent started() {
        // Takes the next started intent off the queue, so each call sees a new one, or null when
        // none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertStarted(Class<?> type) {
        Intent intent = started();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private static AlertDialog dialog() {
        // The latest alert dialog of the whole run, which may be an earlier one that has since
        // closed.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Clicks a dialog button, then idles 10 ms so the work its handler posted runs.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(10);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private boolean menuShows(int id) {
        return activity.optionsMenu.findItem(id).isVisible();
    }

    private void menu(int id) {
        // Feature id 0 with the item taken from the activity's optionsMenu field goes straight to
        // onMenuItemSelected, without opening the menu.
        activity.onMenuItemSelected(0, activity.optionsMenu.findItem(id));
        idle(10);
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        idle(10);
    }

    @Test
    public void startShowsTheMainMenu() {
        start();
        assertTrue(shown(R.id.main));
        assertEquals(string(R.string.main_title_by_briteren, string(R.string.app_name_short)),
                ((TextView) activity.findViewById(R.id.main_title1)).getText().toString());
        Spinner type = activity.findViewById(R.id.main_game_variation_spinner);
        // A fresh start selects index 2 of both the variation choices and the computer levels.
        assertEquals(activity.getResources().getStringArray(R.array.game_type_choices)[2], type.getSelectedItem());
        Spinner level = activity.findViewById(R.id.main_computer_level_spinner);
        assertEquals(activity.getResources().getStringArray(R.array.main_screen_computer_levels)[2],
                level.getSelectedItem());
        assertTrue(shown(R.id.main_new_game_button));
        assertFalse(shown(R.id.main_continue_game_button));
        assertFalse(shown(R.id.main_save_rules));
        for (int id : new int[]{R.id.action_statistics, R.id.action_settings, R.id.action_share_game_rules,
                R.id.action_help, R.id.action_sign_in, R.id.action_achievements, R.id.action_leaderboards,
                R.id.action_remove_ads, R.id.action_reset}) {
            assertTrue(activity.getResources().getResourceEntryName(id), menuShows(id));
        }
        // While signed out, sign-out is hidden, and ad consent stays hidden with no consent type
        // stored.
        assertFalse(menuShows(R.id.action_sign_out));
        assertFalse(menuShows(R.id.action_ad_consent));
        // The store loaded with the engine's preset of the default variant.
        GameOptions game = FiveHundredApplication.appPreferences.getGame();
        assertEquals(GameType.AUSTRALIAN_NO_NULLO, game.variant);
        assertTrue(GameOptionsStore.defaultOptions.isAllowed(game));
    }

    @Test
    public void newGameAsksFirstOnlyWhenAGameIsSaved() {
        start();
        // With no saved game the play screen starts at once, with NEW_TASK and CLEAR_TOP and no
        // deal sequence.
        click(R.id.main_new_game_button);
        Intent intent = started();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        assertFalse(intent.hasExtra("ARG_DEAL_SEQUENCE_ID"));

        // Once gameJson holds a game, the same click starts nothing and asks; confirming starts
        // play and removes the saved game.
        prefs.edit().putString("gameJson", "saved").apply();
        click(R.id.main_new_game_button);
        assertNull(started());
        AlertDialog dialog = dialog();
        assertEquals(string(R.string.prompt_new_game_message), message(dialog));
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertStarted(PlayActivity.class);
        assertNull(prefs.getString("gameJson", null));
    }

    @Test
    public void continueShowsOnlyWithASavedGameAndKeepsIt() {
        // The saved game is stored before start so the screen opens with it.
        prefs.edit().putString("gameJson", "saved").apply();
        start();
        assertTrue(shown(R.id.main_continue_game_button));
        click(R.id.main_continue_game_button);
        assertStarted(PlayActivity.class);
        // Continuing keeps gameJson, unlike a new game.
        assertEquals("saved", prefs.getString("gameJson", null));
    }

    @Test
    public void gameVariationStoresTheTypeAndItsRules() {
        // Slot 0 of the custom sets holds rules of its own.
        Settings settings = FiveHundredApplication.appPreferences;
        // Slot 0 gets rules with 300 points and is saved before start so the spinner lists it.
        GameOptions custom = new GameOptions(GameType.CUSTOM);
        custom.maxPoints = 300;
        settings.saveCustomOption(Settings.createCustomOption(custom, 0, true));
        start();
        Spinner spinner = activity.findViewById(R.id.main_game_variation_spinner);
        // The built-in variations fill positions 0 to builtIn - 1, so position builtIn is the
        // first custom entry.
        int builtIn = activity.getResources().getStringArray(R.array.game_type_values).length;
        assertEquals(builtIn + 1, spinner.getCount());  // only the enabled custom set is listed

        select(R.id.main_game_variation_spinner, builtIn);
        // Choosing the custom entry stores gameType CUSTOM, loads its 300-point rules, shows the
        // save button and the custom explanation.
        assertEquals("CUSTOM", prefs.getString("gameType", null));
        assertEquals(300, settings.getGame().maxPoints);
        assertTrue(shown(R.id.main_save_rules));
        assertEquals(string(R.string.generic_rules_explanation_custom),
                ((TextView) activity.findViewById(R.id.main_info)).getText().toString());

        // Position 0 is American: its default options must be allowed for the loaded game, and the
        // save button hides again.
        select(R.id.main_game_variation_spinner, 0);
        GameType american = GameType.valueOf(prefs.getString("gameType", null));
        assertEquals(GameType.AMERICAN, american);
        assertTrue(new GameOptions(american).isAllowed(settings.getGame()));
        assertFalse(shown(R.id.main_save_rules));
        assertEquals(string(R.string.rules_explanation_american),
                ((TextView) activity.findViewById(R.id.main_info)).getText().toString());
    }

    @Test
    public void computerLevelIsStoredAndVariesWhenSeatsDiffer() {
        start();
        select(R.id.main_computer_level_spinner, 4);
        // Position 4 stores level 5 for all four seats.
        assertEquals("5,5,5,5", prefs.getString("playerComputerLevels", null));
        prefs.edit().putString("playerComputerLevels", "1,2,3,4").apply();  // as the settings set it
        // Seats set to 1,2,3,4 from outside show, after pause and resume, as position 6, and
        // idling proves that selecting it does not overwrite them.
        controller.pause().resume();
        Spinner spinner = activity.findViewById(R.id.main_computer_level_spinner);
        assertEquals(6, spinner.getSelectedItemPosition());
        idle(10);
        assertEquals("1,2,3,4", prefs.getString("playerComputerLevels", null));
    }

    @Test
    public void saveRulesStoresTheNamedSetAndSelectsIt() {
        // Starting on gameType CUSTOM is what shows the save button.
        prefs.edit().putString("gameType", "CUSTOM").apply();
        start();
        click(R.id.main_save_rules);
        AlertDialog dialog = dialog();
        EditText name = dialog.findViewById(R.id.save_custom_game_rules_dialog_edit_text_two);
        View save = dialog.findViewById(R.id.save_custom_game_rules_dialog_save_button);
        // The name field comes filled with the display name for slot 2; an empty name disables
        // Save and any text enables it.
        assertEquals(string(R.string.main_custom_options_display_name, 2), name.getText().toString());
        dialog.findViewById(R.id.save_custom_game_rules_dialog_radio_button_two).performClick();
        name.setText("");
        assertFalse(save.isEnabled());
        name.setText("Club rules");
        assertTrue(save.isEnabled());
        idle(800);
        save.performClick();
        assertFalse(dialog.isShowing());
        // Saving to slot 2 selects CUSTOM_2 and stores the name and variant in map entry 2; after
        // idling, the spinner shows the new name.
        assertEquals("CUSTOM_2", prefs.getString("gameType", null));
        options.CustomOption saved = (options.CustomOption) FiveHundredApplication.appPreferences
                .getCustomOptions().map.get(2);
        assertEquals("Club rules", saved.displayName);
        assertEquals(GameType.CUSTOM_2, ((GameOptions) saved.game).variant);
        idle(10);
        assertEquals("Club rules",
                ((Spinner) activity.findViewById(R.id.main_game_variation_spinner)).getSelectedItem());
    }

    @Test
    public void twoLongPressesOnTheTitleOpenTheDeveloperScreen() {
        start();
        controller.pause().resume();  // the title's listener counts 2.5 s of wall time from here
        View title = activity.findViewById(R.id.main_title1);
        // The first long press only counts; the second asks to continue, and yes opens the
        // developer settings.
        title.performLongClick();
        assertNull(dialog());
        title.performLongClick();
        assertEquals("Continue?", message(dialog()));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertStarted(DevelopmentSettingsActivity.class);
    }

    @Test
    public void moreGamesTilesLeaveOutThisGameAndOpenTheirAddress() {
        start();
        MoreGamesView more = (MoreGamesView) ((ViewGroup) activity.findViewById(
                R.id.main_more_games_section)).getChildAt(0);
        // Twelve other games are shown, none labelled with this app's package name.
        assertEquals(12, more.displayedGames.size());
        for (LabeledIntPair game : more.displayedGames) {
            assertFalse(game.label.equals(activity.getPackageName()));
        }
        // Tapping the first tile views the address built from that tile's label.
        more.iconLabelViews.get(0).performClick();
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(string(R.string.more_games_view_address_format, more.displayedGames.get(0).label),
                intent.getDataString());
    }

    @Test
    public void menuOpensStatisticsSettingsAndHelp() {
        start();
        menu(R.id.action_statistics);
        assertStarted(StatisticsActivity.class);
        menu(R.id.action_settings);
        assertStarted(MainPreferencesActivity.class);
        menu(R.id.action_help);
        Intent help = started();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // Help is told which raw page to load through the HTML_RESOURCE_ID extra.
        assertEquals(R.raw.help, help.getIntExtra("HTML_RESOURCE_ID", 0));
    }

    @Test
    public void shareBuildsTheOptionsLinkOrSaysItCannot() {
        start();
        // With no app answering a plain-text send, sharing only shows the failure message.
        menu(R.id.action_share_game_rules);
        assertEquals(string(R.string.share_game_rules_share_failed), message(dialog()));

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = sharer.activityInfo.name = "org.example.share";
        sharer.activityInfo.applicationInfo = new ApplicationInfo();
        // One registered share target makes the menu start a chooser; the shared text's token,
        // decoded by the engine's decsfu query, must give back the current game's name.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        menu(R.id.action_share_game_rules);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // (?s) lets .* cross line breaks; the group keeps the run of non-space characters after
        // options?o=, so "see .../fivehundred/options?o=AB12 now" yields AB12.
        String token = text.replaceAll("(?s).*/fivehundred/options\\?o=(\\S+).*", "$1");
        assertEquals(FiveHundredApplication.appPreferences.getGame().getName(),
                new FiveHundredCppAiWrapper().query("decsfu|" + token));
    }

    @Test
    public void removeAdsStaysUnpaidAndAdConsentAsksAgain() {
        start();
        // The product's details are there, so the purchase flow starts; the stand-in cancels it.
        assertNotNull(((androidx.lifecycle.LiveData) FiveHundredApplication.instance.billingState
                .billingDataSource.skuDetailsLiveDataMap.get("remove_ads")).getValue());
        // The purchase does not complete, so ads are not removed and the menu item stays.
        menu(R.id.action_remove_ads);
        assertFalse(MainActivityBase.isAdsRemoved());
        assertTrue(menuShows(R.id.action_remove_ads));

        // With consent OBTAINED and a resume, the consent item shows; choosing it stores
        // NOT_REQUIRED.
        prefs.edit().putString("adConsentType", "OBTAINED").apply();
        controller.pause().resume();
        idle(10);
        assertTrue(menuShows(R.id.action_ad_consent));
        menu(R.id.action_ad_consent);
        assertEquals("NOT_REQUIRED", prefs.getString("adConsentType", null));
    }

    @Test
    public void resetAsksThenRestoresDefaultsAndRebuilds() {
        start();
        // Confirming reset puts every seat back to level 3, drops the saved game and destroys the
        // activity.
        prefs.edit().putString("playerComputerLevels", "6,6,6,6").putString("gameJson", "saved").apply();
        menu(R.id.action_reset);
        AlertDialog dialog = dialog();
        assertEquals(string(R.string.main_dialog_reset_message), message(dialog));
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        idle(10);
        assertEquals("3,3,3,3", prefs.getString("playerComputerLevels", null));
        assertNull(prefs.getString("gameJson", null));
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void signInThenAchievementsLeaderboardsAndSignOut() {
        start();
        menu(R.id.action_achievements);  // signed out: the offer to sign in
        assertEquals(string(R.string.offer_sign_in_prompt), message(dialog()));

        menu(R.id.action_sign_in);
        // The sign-in screen is built from the started intent, and its result code and intent are
        // handed back to the main screen by hand.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        shadowOf(activity).receiveResult(signIn, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(10);
        assertTrue(activity.isSignedIn());
        assertFalse(menuShows(R.id.action_sign_in));
        assertTrue(menuShows(R.id.action_sign_out));

        menu(R.id.action_achievements);
        // Once signed in, achievements and leaderboards each start a screen for result with
        // request code 9002.
        assertEquals(9002, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        menu(R.id.action_leaderboards);
        assertEquals(9002, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        menu(R.id.action_sign_out);
        assertFalse(activity.isSignedIn());
        assertTrue(menuShows(R.id.action_sign_in));
    }

    @Test
    public void deepLinksStartTheGameOrSayTheyCannot() {
        // s=42 starts play with deal sequence 42.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "deal/sequence?s=42"));
        start(view);
        Intent game = started();
        assertEquals(42L, game.getLongExtra("ARG_DEAL_SEQUENCE_ID", 0));

        GameOptions canadian = new GameOptions(GameType.CANADIAN);
        // encsfu turns the Canadian rules name into the token an options link carries; opening
        // that link selects Canadian and starts play.
        String token = new FiveHundredCppAiWrapper().query("encsfu|" + canadian.getName());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "options?o=" + token)));
        assertStarted(PlayActivity.class);
        assertEquals(GameType.CANADIAN, GameOptionsStore.getInstance().getGameType());
        assertTrue(canadian.isAllowed(FiveHundredApplication.appPreferences.getGame()));

        // A non-numeric sequence and an undecodable token each start nothing and show the
        // cannot-load message; ShadowDialog is reset so the first shown dialog is the one from
        // this link.
        for (String bad : new String[]{"deal/sequence?s=x", "options?o=%21%21"}) {
            ShadowDialog.reset();
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + bad)));
            assertNull(started());
            assertEquals(string(R.string.main_cannot_load_the_url),
                    message((AlertDialog) ShadowDialog.getShownDialogs().get(0)));
        }
        // then the release notes
        assertEquals(string(R.string.tip_prompt_release_notes_title),
                shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void releaseNotesShowOnceUnlessTicked() {
        String key = string(R.string.tip_prompt_release_notes_version);
        // start(Intent) does not mark the notes as seen, so the tip shows.
        start(new Intent());
        AlertDialog tip = dialog();
        assertEquals(string(R.string.tip_prompt_release_notes_title), shadowOf(tip).getTitle().toString());
        View ok = tip.findViewById(R.id.tip_dialog_ok_button);
        ok.performClick();  // taps in its first 750 ms are ignored
        assertTrue(tip.isShowing());
        ((CheckBox) tip.findViewById(R.id.tip_dialog_checkbox)).setChecked(true);
        idle(800);
        ok.performClick();
        assertFalse(tip.isShowing());
        assertTrue(prefs.contains("TipDialogShownTime" + key));
        assertFalse(prefs.getBoolean("TipDialog" + key, true));

        // Even after the shown time is removed no new dialog opens, since the false flag alone
        // keeps it away; the latest dialog is still the first tip.
        controller.newIntent(new Intent());
        prefs.edit().remove("TipDialogShownTime" + key).apply();
        controller.newIntent(new Intent());
        assertEquals(tip, dialog());
    }

    private AlertDialog rateUs(SharedPreferences rate) {
        // Backdates the last prompt 8 days, 8 × 86,400,000 ms, past the week, then brings the
        // screen back and waits 800 ms for the prompt.
        rate.edit().putLong("PREF_RATE_US_LAST_PROMPT_DATE", System.currentTimeMillis() - 8 * 86400000L).apply();
        controller.newIntent(new Intent());
        idle(800);
        return dialog();
    }

    @Test
    public void rateUsComesAWeekAfterTheFirstCheckAndItsButtonsAnswerIt() {
        SharedPreferences rate = RuntimeEnvironment.getApplication().getSharedPreferences("RateUsManager", 0);
        start();
        assertNull(dialog());  // the first check only notes the date
        long first = rate.getLong("PREF_RATE_US_LAST_PROMPT_DATE", 0);
        assertTrue(first > 0);

        // Later updates the date, so a new intent right after brings no new dialog.
        rateUs(rate).findViewById(R.id.rate_us_dialog_later_button).performClick();
        assertTrue(rate.getLong("PREF_RATE_US_LAST_PROMPT_DATE", 0) >= first);
        AlertDialog later = dialog();
        controller.newIntent(new Intent());
        assertEquals(later, dialog());

        // The first clickable span of the email text opens the feedback mail address.
        TextView email = rateUs(rate).findViewById(R.id.rate_us_dialog_email);
        ((Spanned) email.getText()).getSpans(0, email.length(), ClickableSpan.class)[0].onClick(email);
        assertEquals(string(R.string.preference_feedback_email_uri), started().getDataString());
        assertTrue(rate.getLong("PREF_RATE_US_LAST_PROMPT_DATE", 0) >= first);

        // Rate opens this app's page and sets don't-show-again, so even a backdated date shows
        // nothing.
        rateUs(rate).findViewById(R.id.rate_us_dialog_rate_button).performClick();
        assertEquals(string(R.string.more_games_view_address_format, activity.getPackageName()),
                started().getDataString());
        assertTrue(rate.getBoolean("PREF_RATE_US_DONT_SHOW_AGAIN", false));
        AlertDialog rated = rateUs(rate);
        assertFalse(rated.isShowing());

        rate.edit().remove("PREF_RATE_US_DONT_SHOW_AGAIN").apply();
        // Never sets the same flag.
        rateUs(rate).findViewById(R.id.rate_us_dialog_never_button).performClick();
        assertTrue(rate.getBoolean("PREF_RATE_US_DONT_SHOW_AGAIN", false));
    }

    @Test
    public void helpShowsItsPageWithAnUpArrow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("HTML_RESOURCE_ID", R.raw.help);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        // The page is loaded as data with the assets folder as base, and tapping the toolbar's
        // image button finishes the screen.
        WebView web = (WebView) ((ViewGroup) help.findViewById(R.id.content_container)).getChildAt(0);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains("<h2>Five Hundred</h2>"));
        android.widget.Toolbar toolbar = help.findViewById(R.id.my_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(help.isFinishing());
    }

    @Test
    public void developmentSettingsShowItsPreferences() {
        // The developer screen's fragment in the content container holds the minComputerThinkTime
        // preference.
        DevelopmentSettingsActivity dev = Robolectric.setupActivity(DevelopmentSettingsActivity.class);
        BasePreferenceFragment settings = (BasePreferenceFragment) dev.getSupportFragmentManager()
                .findFragmentById(R.id.content_container);
        assertNotNull(settings.findPreference("minComputerThinkTime"));
    }
}
