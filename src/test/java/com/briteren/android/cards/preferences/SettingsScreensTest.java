/*
 * Drives the settings screens through their rows and dialogs under Robolectric, then checks what
 * each choice leaves in the shared Settings store and where it shows up: the main screen, a table
 * layout, a helper activity, the billing source. open clears the process-wide store and billing
 * singletons and reruns the application's onCreate, so every test starts on fresh instances with
 * the settings screen already open. click, pick and dialog find rows and dialog entries by their
 * visible text, titles lists the rows, and descendants finds views of a type in layout order for
 * the dialogs with several fields. The last group of tests writes each entry value of every list
 * setting straight into the preferences and checks that reading them through the store, or
 * starting the main screen, leaves them as written.
 */
package com.briteren.android.cards.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import app.bidding.GameOptionsStore;
import app.common.ValueConverter;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import app.game.ai.ScoreTable;
import app.ui.ActionDispatcher;
import app.ui.AdType;
import app.ui.CustomBackgroundType;
import app.ui.Settings;
import app.ui.ThemeId;

import cards.Card;
import cards.Direction;
import cards.Strain;

import com.briteren.android.cards.DevelopmentSettingsActivity;
import com.briteren.android.cards.billing.BillingDataSource;
import com.briteren.android.cards.layout.HandLayout;
import com.briteren.android.cards.preferences.custombackground.CustomBackgroundTypePreferenceHelperActivity;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.FiveHundredCardTableLayout;
import com.briteren.android.fivehundred.MainActivity;
import com.briteren.android.fivehundred.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import game.state.ScoreMode;

import options.CustomOption;

import preferencebase.BasePreferenceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screens, used through their rows and dialogs, and where each setting takes effect. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The application's Settings, fetched again after onCreate has built a new one.
     */
    Settings store;
    ActivityController<MainPreferencesActivity> controller;
    MainPreferencesActivity activity;

    @Before
    public void open() {
        // The store and the billing source are statics of the process: the application starts again on
        // fresh ones, as in a new process.
        GameOptionsStore.instance = null;
        BillingDataSource.instance = null;
        // Rerunning onCreate makes the application create new instances in place of the nulled
        // ones.
        RuntimeEnvironment.getApplication().onCreate();
        store = FiveHundredApplication.appPreferences;
        controller = Robolectric.buildActivity(MainPreferencesActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        // idleFor moves the clock ahead by 500 ms, so delayed posts due in that window run as well
        // as queued ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            // Each adapter item is a Preference; its title can be null, which String.valueOf turns
            // into "null".
            titles.add(String.valueOf(((Preference) list().getAdapter().getItem(i)).getTitle()));
        }
        return titles;
    }

    BasePreferenceFragment shown() {
        return (BasePreferenceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    ListView list() {
        // The container's first child is the ListView of rows.
        return (ListView) ((ViewGroup) activity.findViewById(R.id.content_container)).getChildAt(0);
    }

    /** Clicks the row of the shown screen with this title. */
    void click(String title) {
        ListView list = list();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Preference preference = (Preference) list.getAdapter().getItem(i);
            if (title.contentEquals(preference.getTitle())) {
                // Builds the row view and performs an item click on it, which the list handles the
                // same way as a tap on that row.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static AlertDialog dialog() {
        // Cast to AlertDialog because the callers read its list or its buttons.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks an entry of the list dialog that is open. */
    static void pick(String entry) {
        ListView list = dialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are compared by their toString, which is the text the dialog shows.
            if (entry.contentEquals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void subScreenShowsItsTitleAndUpComesBack() {
        assertEquals("Settings", activity.getTitle().toString());
        click("Game rules");
        assertEquals("Game rules", activity.getTitle().toString());
        assertTrue(shown() instanceof MainPreferencesFragment.GameRulesSettingFragment);
        ViewGroup toolbar = activity.findViewById(R.id.my_toolbar);
        // Clicks every ImageButton child of the toolbar; afterwards the main settings screen is
        // expected back with its own title.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
        assertEquals("Settings", activity.getTitle().toString());
        assertTrue(shown() instanceof MainPreferencesFragment);
    }

    @Test
    public void aNewColourThemeIsStoredByNameAndRebuildsTheMainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity before = main.get();
        // The main screen is paused and stopped so the theme change can reach it when it restarts.
        main.pause().stop();
        click("Colour theme");
        pick("Blue");
        // The theme is stored by its enum constant's name.
        assertEquals("BLUE_THEME", store.prefs.getString("colorThemeType", null));
        assertEquals(ThemeId.BLUE_THEME, store.getColorThemeType());
        main.restart().resume();
        idle();
        // A different instance after restart means the main screen was rebuilt.
        assertNotSame(before, main.get());
    }

    @Test
    public void playerNamesReachTheStore() {
        click("Player names");
        String[] names = {"Ann", "Bo", "Cy", "Di"};
        int k = 0;
        // Fields are filled in layout order; the asserts below pin the first to North and the
        // fourth to West.
        for (View field : descendants(dialog().getWindow().getDecorView(), EditText.class)) {
            ((EditText) field).setText(names[k++]);
        }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Ann", store.getPlayerName(Direction.NORTH));
        assertEquals("Di", store.getPlayerName(Direction.WEST));
        FiveHundredCardTableLayout table = table();
        // Dealer index 2 shows the third name, Cy.
        table.updateTableInfo(store.getGame(), null, 2);
        assertEquals("Cy", ((TextView) table.findViewById(R.id.table_info_dealer)).getText().toString());
    }

    @Test
    public void levelsReachTheComputerSeats() {
        click("Computer levels");
        // Spinner positions 0, 5, 2, 3 store as levels 1, 6, 3, 4 (position + 1), as the stored
        // name below shows.
        int[] chosen = {0, 5, 2, 3};
        int k = 0;
        for (View spinner : descendants(dialog().getWindow().getDecorView(), Spinner.class)) {
            ((Spinner) spinner).setSelection(chosen[k++]);
        }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1-0.50-0.50,6-0.50-0.50,3-0.50-0.50,4-0.50-0.50", store.getGame().name);
        String summary = shown().findPreference("playerComputerLevels").getSummary().toString();
        // The first spinner is the partner's seat and the second is East.
        assertTrue(summary, summary.startsWith("Partner: Level 1: beginner; East: Level 6"));
    }

    /** No levels stored yet: the summary and the dialog show the level the game then plays at (3 for every seat). */
    @Test
    public void levelsWithNoneStoredShowLevelThree() {
        // With the key removed, the summary and every spinner show level 3, which is position 2.
        store.prefs.edit().remove("playerComputerLevels").commit();
        assertEquals("Level 3: medium", shown().findPreference("playerComputerLevels").getSummary().toString());
        click("Computer levels");
        for (View spinner : descendants(dialog().getWindow().getDecorView(), Spinner.class)) {
            assertEquals(2, ((Spinner) spinner).getSelectedItemPosition());
        }
    }

    @Test
    public void customBackgroundTakesAPicture() throws Exception {
        click("Background");
        // This choice starts a helper activity instead of only storing a value.
        pick("My picture");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomBackgroundTypePreferenceHelperActivity.class.getName(), started.getComponent().getClassName());
        CustomBackgroundTypePreferenceHelperActivity helper =
                Robolectric.buildActivity(CustomBackgroundTypePreferenceHelperActivity.class, started).setup().get();
        Intent getImage = shadowOf(helper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getImage.getAction());
        Uri image = Uri.parse("content://pictures/1");
        // The content resolver returns these three bytes for the picked address.
        shadowOf(helper.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{7, 8, 9}));
        // Delivering the picked picture makes the helper store the image type, copy the bytes into
        // its files directory and finish.
        shadowOf(helper).receiveResult(getImage, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(CustomBackgroundType.USE_CUSTOM_IMAGE, store.getCustomBackgroundType());
        assertArrayEquals(new byte[]{7, 8, 9},
                Files.readAllBytes(new File(helper.getFilesDir(), "color_list_custom").toPath()));
        assertTrue(helper.isFinishing());
    }

    @Test
    public void removeAdsStartsThePurchaseAndIsNotStored() {
        click("More settings");
        click("Ads");
        // A one-element array so the lambda can count calls.
        int[] billingAnswers = {0};
        FiveHundredApplication.instance.billingState.billingDataSource.billingConnectionLiveData
                .e(value -> billingAnswers[0]++);
        int before = billingAnswers[0];
        pick("Remove ads");
        // Picking the entry produces exactly one call of the callback.
        assertEquals("the purchase was answered (unpaid)", before + 1, billingAnswers[0]);
        // The ad choice in the store keeps its value, so picking this entry does not store it.
        assertEquals(AdType.INTERSTITIAL_WITH_AUDIO, store.getAdChoice());
    }

    @Test
    public void gameEndChoiceShowsPointsOrHands() {
        click("Game rules");
        assertTrue(titles().contains("Points to win"));
        assertFalse(titles().contains("Number of hands"));
        click("Game ends after");
        pick("A number of hands");
        assertTrue(titles().contains("Number of hands"));
        assertFalse(titles().contains("Points to win"));
        // Choosing hands swaps the points row for the hands row and sets the score mode.
        assertEquals(ScoreMode.NUMBER_OF_HANDS, store.getGame().scoreMode);
    }

    @Test
    public void aChangedRuleMakesTheGameCustom() {
        click("Colour theme");
        pick("Teal");
        // A colour theme leaves the preset variant unchanged.
        assertEquals("a setting that is no rule keeps the preset", GameType.AUSTRALIAN_NO_NULLO, store.getGame().variant);
        click("Game rules");
        click("Score table");
        pick("Original");
        GameOptions game = store.getGame();
        assertEquals(ScoreTable.ORIGINAL, game.scoreSheetStyle);
        // Changing a rule switches the variant to CUSTOM, and the custom options stored at key 0
        // hold the same score table.
        assertEquals(GameType.CUSTOM, game.variant);
        CustomOption saved = (CustomOption) store.getCustomOptions().map.get(0);
        assertEquals(ScoreTable.ORIGINAL, ((GameOptions) saved.game).scoreSheetStyle);
    }

    @Test
    public void leavingWithContradictoryRulesKeepsTheEnginesMend() {
        click("Game rules");
        // Right after the click the contradictory rule is stored as chosen.
        click("Highest joker may be in the kitty");
        assertTrue(store.getGame().allowsExtra);
        activity.onSupportNavigateUp();
        idle();
        // The mend happens when the screen is left: the adjusted-settings toast appears and the
        // kitty joker option is turned back off.
        controller.pause().stop();
        idle();
        assertEquals(activity.getString(R.string.settings_adjusted_toast_message), ShadowToast.getTextOfLatestToast());
        assertFalse("one joker only with a three-card kitty", store.getGame().allowsExtra);
    }

    @Test
    public void developmentThinkTimeIsStoredAsAnInt() {
        DevelopmentSettingsActivity dev = Robolectric.buildActivity(DevelopmentSettingsActivity.class).setup().get();
        idle();
        ListView list = (ListView) ((ViewGroup) dev.findViewById(R.id.content_container)).getChildAt(0);
        SeekBar bar = (SeekBar) descendants(list.getAdapter().getView(0, null, list), SeekBar.class).get(0);
        bar.setProgress(3);
        // setProgress alone does not call onStopTrackingTouch, so the test calls the listener
        // itself the way a drag ends.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Comparing against the raw map shows the value is stored as the Integer 3, not as a
        // string.
        assertEquals(3, store.prefs.getAll().get("minComputerThinkTime"));
    }

    @Test
    public void handOrderFollowsTrumpPlaceAndColours() {
        FiveHundredCardTableLayout table = table();
        List<Card> cards = Card.cardListFromString("4H 2C 5S 3D");
        // With hearts as trumps the default order puts the trump last: "3D 2C 5S 4H".
        assertEquals("3D 2C 5S 4H", sorted(table, cards));
        click("Hand sorting");
        click("Trumps");
        pick("On the left");
        click("Alternate red and black suits");
        // With trumps on the left and colours alternating, hearts lead, then clubs, diamonds and
        // spades: red, black, red, black.
        assertEquals("4H 2C 3D 5S", sorted(table, cards));
    }

    FiveHundredCardTableLayout table() {
        // Inflates a detached table layout each time, so it uses the settings as they are when
        // called.
        return (FiveHundredCardTableLayout) LayoutInflater.from(activity).inflate(R.layout.table_layout_double_row_hand, null);
    }

    static String sorted(FiveHundredCardTableLayout table, List<Card> cards) {
        // Trumps must be set before the cards go in, since setCards returns them already sorted;
        // south is layout index 2.
        table.setupSortOrderOfHands(Strain.HEARTS);
        HandLayout south = table.handLayouts.get(2);
        south.setCards(cards);
        return Card.cardListToString(south.getCards());
    }

    /** Reads every stored choice the way the code does; a value that does not parse is rewritten. */
    void readAll() {
        store.getGame();
        store.getAdChoice();
        store.getAdConsentType();
        store.getAutoPlayChoice();
        store.getAutomaticClaimType();
        store.getBiddingHintsType();
        store.getColorThemeType();
        store.getCustomBackgroundType();
        store.getDeckBackType();
        store.getDeckFrontType();
        store.getHandDisplay();
        store.getHighlightPlayableCards();
        store.getHighlightTrickWinner();
        store.getPlayHints();
        store.getCalnoLinMovementType();
        store.areAllHandsVisible();
        store.getScreenOrientation();
        store.getSelectCardMethod();
        store.getSuitSortType();
        store.getTrumpLocationType();
        // Keys with no getter of their own are read through readEnumPreference with a key, a
        // default and a converter.
        store.readEnumPreference("rankSortType", Settings.defaultRankSort, new ActionDispatcher(0));
        store.readEnumPreference("playAsDirectionType", Settings.defaultPlayAsDirection, Direction::valueOf);
        store.readEnumPreference("playCardIndicatorType", Settings.defaultPlayCardIndicator, new ValueConverter(29));
        store.readEnumPreference("autoFinishPlayType", Settings.defaultAutoFinish, new ActionDispatcher(2));
    }

    /**
     * The preference screens whose list settings the round-trip tests cover.
     */
    static final int[] SCREENS = {R.xml.main_preferences_section_computer_players,
            R.xml.main_preferences_section_learning_features, R.xml.main_preferences_section_user_interface,
            R.xml.main_preferences_hand_sort_type_settings, R.xml.main_preferences_more_ui_settings,
            R.xml.main_preferences_game_rules};

    List<ListPreference> listPreferences() {
        List<ListPreference> lists = new ArrayList<>();
        for (int xml : SCREENS) {
            // Inflating with a PreferenceManager that is not tied to a shown screen gives each
            // screen's list settings without opening them.
            collect(new PreferenceManager(activity).inflateFromResource(xml, null), lists);
        }
        return lists;
    }

    static void collect(PreferenceGroup group, List<ListPreference> lists) {
        for (Preference preference : group.p0) {
            if (preference instanceof ListPreference) {
                lists.add((ListPreference) preference);
            } else if (preference instanceof PreferenceGroup) {
                // Recurses into nested groups so lists inside categories are collected too.
                collect((PreferenceGroup) preference, lists);
            }
        }
    }

    @Test
    public void resetValuesAndEveryListChoiceReadBackAsWritten() {
        store.resetPreferences();
        // A copy of the reset values, so later writes cannot change the snapshot.
        Map<String, ?> reset = new HashMap<>(store.prefs.getAll());
        readAll();
        assertKept(reset);
        for (ListPreference list : listPreferences()) {
            for (CharSequence value : list.getEntryValues()) {
                store.prefs.edit().putString(list.getKey(), value.toString()).commit();
                readAll();
                // Each value of every list, once written, must survive a full read; a read that
                // rewrote a value it could not parse would fail here, with the key as message.
                assertEquals(list.getKey(), value.toString(), store.prefs.getString(list.getKey(), null));
            }
        }
    }

    @Test
    public void theMainScreenKeepsEveryChoice() {
        SharedPreferences.Editor editor = store.prefs.edit();
        for (ListPreference list : listPreferences()) {
            // Every list gets its last entry value; starting the main screen must then leave them
            // all as written.
            editor.putString(list.getKey(), list.getEntryValues()[list.getEntryValues().length - 1].toString());
        }
        editor.commit();
        Map<String, ?> chosen = new HashMap<>(store.prefs.getAll());
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertKept(chosen);
    }

    void assertKept(Map<String, ?> written) {
        for (String key : written.keySet()) {
            // The key is the failure message, so a changed setting names itself.
            assertEquals(key, written.get(key), store.prefs.getAll().get(key));
        }
    }

    @Test
    public void shareAndRateUsOpenTheirScreens() {
        // The share row's title is a format string that takes the app's name.
        click(activity.getString(R.string.preference_share_title, activity.getString(R.string.app_name)));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose text must carry the store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.store_app_browser_market_link)));
        click("Rate us");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // Opening "Rate us" also sets the don't-show-again flag in its own preference file.
        assertTrue(activity.getSharedPreferences("RateUsManager", 0).getBoolean("PREF_RATE_US_DONT_SHOW_AGAIN", false));
    }

    /**
     * Depth-first in layout order, including the view itself; the field-filling tests depend on
     * this order.
     */
    static List<View> descendants(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(descendants(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
