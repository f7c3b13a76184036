/*
 * Wraps the app's default SharedPreferences: the constructor brings stored values up to the
 * current layout, resetting everything on a version change and rewriting keys left in older
 * formats, and the getters read each value back with a default. Enum getters go through
 * readEnumPreference, which writes the default back when a key is absent or holds a name the enum
 * does not know. Custom game options live as one serialized string that getCustomOptions rebuilds
 * and saveCustomOption rewrites after changing one entry. The class is abstract; setGame and
 * getGame come from subclasses, and resetPreferences and resetGameTypeIfUnsupported also cast this
 * to GameOptionsStore.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.bidding.GameOptionsStore;
import app.cards.LayoutMode;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import app.review.MovementType;
import cards.Direction;
import game.state.BonusLevel;
import game.state.CustomGameProvider;
import game.state.GameSettings;
import logging.Logger;
import options.CustomOption;
import options.SavedCustomOption;
import options.SavedCustomOptions;
import sorting.RankSortType;
import sorting.SuitSortType;
import sorting.TrumpLocationType;
import store.CustomOptionsMap;

/**
 * Class that manages preferences.
 */
public abstract class Settings {

    // Preference keys
    static final String KEY_SOUND_EFFECTS = "soundEffects";
    /**
     * These strings are what is stored on the device, so changing one leaves values saved under
     * the old string unread; the constructor shows how renamed keys are carried over instead.
     */
    static final String KEY_PLAYER_NAMES = "playerNames";
    static final String KEY_DECK_BACK_TYPE = "deckBackType";
    static final String KEY_DECK_FRONT_TYPE = "deckFrontType";
    static final String KEY_HIGH_LIGHT_PLAYABLE_CARDS = "highlightPlayableCards";
    static final String KEY_SHOW_UNDO_MENU_ITEM = "showUndoMenuItem";
    static final String KEY_SHOW_HINT_MENU_ITEM = "showHintMenuItem";
    static final String KEY_CLICK_TO_DISMISS_TRICK = "clickToDismissTrick";
    static final String KEY_COMPUTER_CAN_CLAIM = "computerCanClaim";
    static final String KEY_COMPUTER_ALWAYS_ACCEPTS_CLAIMS = "computerAlwaysAcceptsClaims";
    static final String KEY_ALWAYS_ACCEPT_CLAIMS = "alwaysAcceptClaims";
    static final String KEY_COMPUTER_CLAIMS_ON_FIRST_TRICK = "computerClaimsOnFirstTrick";
    static final String KEY_BIDDING_AGGRESSIVENESS = "biddingAggressiveness";
    static final String KEY_BIDDING_AGGRESSIVENESS_2 = "biddingAggressiveness2";
    static final String KEY_NULLO_BIDDING_AGGRESSIVENESS_2 = "nulloBiddingAggressiveness2";
    static final String KEY_PLAYER_COMPUTER_LEVELS = "playerComputerLevels";
    static final String KEY_ANIMATION_SPEED_VALUE = "animationSpeedValue";
    static final String KEY_AUTO_PLAY_CHOICE = "autoPlayChoice";
    static final String KEY_PLAY_AS_DIRECTION_CHOICE = "playAsDirectionType";
    static final String KEY_AUTO_FINISH_PLAY_TYPE = "autoFinishPlayType";
    static final String KEY_RANK_SORT_TYPE = "rankSortType";
    static final String KEY_SUIT_SORT_TYPE = "suitSortType";
    static final String KEY_ALTERNATE_RED_AND_BLACK_SUITS = "handSortingAlternateRedAndBlackSuits";
    static final String KEY_TRUMP_LOCATION_TYPE = "trumpLocationType";
    static final String KEY_VIEW_HANDS_TYPE = "viewHandsType";
    static final String KEY_AD_CHOICE = "adChoice";
    static final String KEY_SCREEN_ORIENTATION = "screenOrientation";
    static final String KEY_SHOW_HAND_OVER = "showHandOver";
    static final String KEY_BIDDING_HINTS_TYPE = "biddingHintsType";
    static final String KEY_PLAY_HINTS_TYPE = "playHintsType";
    /**
     * The review movement and show-all-hands settings are stored under calnoLin strings that
     * differ from the constant names, so code must read them through these constants.
     */
    static final String KEY_PLAY_REVIEW_MOVEMENT_TYPE = "calnoLinMovementType";
    static final String KEY_PLAY_REVIEW_SHOW_ALL_HANDS = "calnoLinShowAllHands";
    static final String KEY_CUSTOM_DEAL_SEQUENCE = "customDealSequence";
    static final String KEY_GAME_JSON = "gameJson";
    static final String KEY_COLOR_THEME_TYPE = "colorThemeType";
    static final String KEY_CUSTOM_BACKGROUND_TYPE = "customBackgroundType";
    static final String KEY_ADCONSENT_TYPE = "adConsentType";
    static final String KEY_HAND_DISPLAY = "handDisplay";
    static final String KEY_HIGHLIGHT_TRICK_WINNER_TYPE = "highlightTrickWinnerType";
    static final String KEY_SELECT_CARDS_METHOD = "selectCardMethod";
    static final String KEY_SET_LIMIT_TO_GAME_OVER = "setLimitToGameOverType";
    static final String KEY_PLAY_CARD_INDICATOR_TYPE = "playCardIndicatorType";
    static final String KEY_AUTOMATIC_CLAIM_TYPE = "automaticClaimType";
    static final String KEY_IMMERSIVE_MODE = "immersiveMode";
    static final String KEY_SHOW_BID_VALUE = "showBidValue";
    static final String KEY_CUSTOM_OPTIONS = "customOptions";

    // all default preference values
    public static final AdType defaultAdChoice = AdType.INTERSTITIAL_WITH_AUDIO;
    /**
     * Each default is what its getter returns, and writes back, when the key is missing or
     * unreadable, and most are also what resetPreferences stores, so changing one changes both
     * paths.
     */
    public static final ViewHandsType defaultViewHandsType = ViewHandsType.DEFAULT;
    public static final DismissMode defaultAutoFinish = DismissMode.AUTO_DISMISS_TRICK;
    public static final HighlightTrickWinnerType defaultHighlightTrickWinner = HighlightTrickWinnerType.DISABLED;
    public static final AdConsentStatus defaultAdConsent = AdConsentStatus.UNKNOWN;
    public static final BiddingHintsType defaultBiddingHints = BiddingHintsType.WHEN_ASKED;
    public static final PlayHintsType defaultPlayHints = PlayHintsType.WHEN_ASKED;
    public static final TrickInputMode defaultSelectCardMethod = TrickInputMode.DRAG_FINGER;
    public static final CustomBackgroundType defaultCustomBackground = CustomBackgroundType.USE_THEME_BACKGROUND_COLOR;
    public static final ThemeId defaultColorTheme = ThemeId.GREEN_THEME;
    public static final DeckBackType defaultDeckBack = DeckBackType.BLUE;
    public static final CardFaceStyle defaultDeckFront = CardFaceStyle.DEFAULT;
    public static final MovementType defaultCalnoLinMovement = MovementType.BY_TRICK;
    public static final AnimateChoice defaultHighlightPlayable = AnimateChoice.YES_ANIMATE;
    public static final ScreenOrientation defaultScreenOrientation = ScreenOrientation.UNSPECIFIED;
    public static final RankSortType defaultRankSort = RankSortType.LOW_HIGH;
    public static final SuitSortType defaultSuitSort = SuitSortType.DCHS;
    public static final TrumpLocationType defaultTrumpLocation = TrumpLocationType.RIGHT;
    public static final AutoPlayMode defaultAutoPlay = AutoPlayMode.AUTO_PLAY_DISABLED;
    public static final Direction defaultPlayAsDirection = Direction.SOUTH;
    public static final PlayIndicatorMode defaultPlayCardIndicator = PlayIndicatorMode.ALL_PLAYERS;
    public static final AutomaticClaimType defaultAutomaticClaim = AutomaticClaimType.DISABLED;

    // increase this number if the user preferences have changed incompatibly
    public final int prefsVersion = 1;
    // increase this number if the saved game has changed such that it cannot
    // be restored
    public final int savedGameVersion = 1;

    // maps each orientation choice to its activity screen orientation value
    public static final l6.s0 orientationOptions;

    static {
        // Fills entries with three key/value pairs in order, each orientation followed by its
        // Integer, and passes the six-slot array with a count of 3 to l6.s0.i; the sa.a_2.e calls
        // receive the same pairs first.
        Object[] entries = new Object[6];
        Integer unspecifiedValue = -1;
        ScreenOrientation portrait = ScreenOrientation.PORTRAIT;
        Integer portraitValue = 7;
        ScreenOrientation landscape = ScreenOrientation.LANDSCAPE;
        Integer landscapeValue = 6;
        sa.a_2.e(defaultScreenOrientation, unspecifiedValue);
        sa.a_2.e(portrait, portraitValue);
        sa.a_2.e(landscape, landscapeValue);
        entries[0] = defaultScreenOrientation;
        entries[1] = unspecifiedValue;
        entries[2] = portrait;
        entries[3] = portraitValue;
        entries[4] = landscape;
        entries[5] = landscapeValue;
        orientationOptions = l6.s0.i(3, entries, null);
    }

    /**
     * Both come from the application context rather than a screen; getCustomOptions and
     * saveCustomOption fetch the same default preferences file again instead of using prefs.
     */
    final public Context context;
    final public SharedPreferences prefs;

    /**
     * Assigned before any reset in the constructor, because resetPreferences passes this field to
     * setGame.
     */
    public final GameSettings game;

    /**
     * Starts null and is set only by applyGameSettings, to the very object it was given, after
     * that object's game type has been checked.
     */
    public GameSettings cachedRules = null;

    /**
     * Its order matters: version checks first, then one block per older key or missing key, each
     * applied before the next block reads prefs.
     */
    public Settings(GameOptions game) {
        context = FiveHundredApplication.instance.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.game = game;
        // An empty store and a stored version other than prefsVersion both lead to a full reset;
        // after a reset the version already reads back as prefsVersion, because apply updates the
        // in-memory values at once, so the second check does not reset again.
        if (prefs.getAll().size() == 0) {
            resetPreferences();
        }
        if (prefs.getInt("KEY_PREFERENCES_VERSION", 0) != prefsVersion) {
            resetPreferences();
        }
        // After a reset this reads the version just written, so nothing is cleared; any other
        // mismatch drops the saved game and records the current version.
        int savedGame = prefs.getInt("KEY_SAVED_GAME_VERSION", 0);
        if (savedGameVersion != savedGame) {
            Logger.log("saved game version has changed, clearing saved games");
            clearSavedGame();
            prefs.edit().putInt("KEY_SAVED_GAME_VERSION", savedGameVersion).apply();
        }
        // Two retired layout names map to close and standard packing; any other stored name is
        // left for readEnumPreference to accept or replace with the default.
        if (prefs.contains(KEY_HAND_DISPLAY)) {
            String layoutString = prefs.getString(KEY_HAND_DISPLAY,
                    LayoutMode.TWO_ROWS_WHEN_NEEDED_STANDARD_PACKING.toString());
            if (layoutString.equals("SINGLE_LEVEL_STRETCHED")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_HAND_DISPLAY, LayoutMode.TWO_ROWS_WHEN_NEEDED_CLOSE_PACKING.toString());
                editor.apply();
            } else if (layoutString.equals("TWO_LEVEL_STRETCHED")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_HAND_DISPLAY,
                        LayoutMode.TWO_ROWS_WHEN_NEEDED_STANDARD_PACKING.toString());
                editor.apply();
            }
        }
        // migration code for past changes to hand display choices
        if (prefs.contains("sortDirectionChoice")) {
            // The old single direction choice becomes two settings: DESCENDING or AUTOMATIC_LEFT
            // gives HIGH_LOW ranks with SHCD suits, and any other value gives LOW_HIGH with DCHS;
            // the old key is removed in both cases.
            String sortDirectionString = prefs.getString("sortDirectionChoice", "");
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("sortDirectionChoice");
            if (sortDirectionString.equals("DESCENDING") || sortDirectionString.equals("AUTOMATIC_LEFT")) {
                editor.putString(KEY_RANK_SORT_TYPE, RankSortType.HIGH_LOW.toString());
                editor.putString(KEY_SUIT_SORT_TYPE, SuitSortType.SHCD.toString());
            } else {
                editor.putString(KEY_RANK_SORT_TYPE, RankSortType.LOW_HIGH.toString());
                editor.putString(KEY_SUIT_SORT_TYPE, SuitSortType.DCHS.toString());
            }
            editor.apply();
        }
        if (prefs.contains("trumpLocationChoice")) {
            // Only LEFT stays on the left; every other stored value becomes RIGHT, and the old key
            // is removed either way.
            String trumpLocationString = prefs.getString("trumpLocationChoice", "");
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("trumpLocationChoice");
            if (trumpLocationString.equals("LEFT")) {
                editor.putString(KEY_TRUMP_LOCATION_TYPE, TrumpLocationType.LEFT.toString());
            } else {
                editor.putString(KEY_TRUMP_LOCATION_TYPE, TrumpLocationType.RIGHT.toString());
            }
            editor.apply();
        }
        if (prefs.contains("adConsent")) {
            // Three old consent values map onto AdConsentStatus; any other value only loses the
            // old key, leaving the new key as it was until getAdConsentType fills in a default.
            String adConsentString = prefs.getString("adConsent", "");
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("adConsent");
            if (adConsentString.equals("PERSONALIZED")) {
                editor.putString(KEY_ADCONSENT_TYPE, AdConsentStatus.OBTAINED.toString());
            } else if (adConsentString.equals("NON_PERSONALIZED")) {
                editor.putString(KEY_ADCONSENT_TYPE, AdConsentStatus.UNKNOWN.toString());
            } else if (adConsentString.equals("NOT_NEEDED")) {
                editor.putString(KEY_ADCONSENT_TYPE, AdConsentStatus.NOT_REQUIRED.toString());
            }
            editor.apply();
        }
        // Fills an absent key with its default so upgraded installs hold a value just as a reset
        // would leave them.
        if (!prefs.contains(KEY_HIGHLIGHT_TRICK_WINNER_TYPE)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_HIGHLIGHT_TRICK_WINNER_TYPE, defaultHighlightTrickWinner.toString());
            editor.apply();
        }
        // Turns the oldest background value into the intermediate windowBackgroundType key, which
        // the next block converts in the same run because apply makes it visible to contains at
        // once; this block must stay before that one. Three of the four known values give
        // GREEN_THEME, and an unknown value writes nothing.
        if (prefs.contains("windowBackground")) {
            String windowBackground = prefs.getString("windowBackground", "");
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("windowBackground");
            if (windowBackground.equals("GREEN_900")) {
                editor.putString("windowBackgroundType", ThemeId.GREEN_THEME.toString());
            } else if (windowBackground.equals("TEAL_900")) {
                editor.putString("windowBackgroundType", ThemeId.TEAL_THEME.toString());
            } else if (windowBackground.equals("GREEN_TEXTURE")) {
                editor.putString("windowBackgroundType", ThemeId.GREEN_THEME.toString());
            } else if (windowBackground.equals("CUSTOM")) {
                editor.putString("windowBackgroundType", ThemeId.GREEN_THEME.toString());
            }
            editor.apply();
        }
        // GREEN_TEXTURE_THEME becomes GREEN_THEME, and CUSTOM_THEME turns on the custom image
        // while leaving the color theme to the default filled in below; any other string is copied
        // as the theme name unchecked, and getColorThemeType replaces it with the default if
        // ThemeId has no such name.
        if (prefs.contains("windowBackgroundType")) {
            String windowBackground = prefs.getString("windowBackgroundType", "");
            SharedPreferences.Editor editor = prefs.edit();
            if (windowBackground.equals("GREEN_TEXTURE_THEME")) {
                editor.putString(KEY_COLOR_THEME_TYPE, ThemeId.GREEN_THEME.toString());
            } else if (windowBackground.equals("CUSTOM_THEME")) {
                editor.putString(KEY_CUSTOM_BACKGROUND_TYPE, CustomBackgroundType.USE_CUSTOM_IMAGE.toString());
            } else {
                editor.putString(KEY_COLOR_THEME_TYPE, windowBackground);
            }
            editor.remove("windowBackgroundType");
            editor.apply();
        }
        if (!prefs.contains(KEY_COLOR_THEME_TYPE)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_COLOR_THEME_TYPE, defaultColorTheme.toString());
            editor.apply();
        }
        if (!prefs.contains(KEY_CUSTOM_BACKGROUND_TYPE)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_CUSTOM_BACKGROUND_TYPE, defaultCustomBackground.toString());
            editor.apply();
        }
        // Set only when the stored levels string contains C; those levels become 6,6,6,6 and the
        // flag then selects the scaled conversion of the old aggressiveness.
        boolean v23UpgradeFromCrows = false;
        if (prefs.contains(KEY_PLAYER_COMPUTER_LEVELS)) {
            String levelsString = prefs.getString(KEY_PLAYER_COMPUTER_LEVELS, "");
            if (levelsString.contains("C")) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_PLAYER_COMPUTER_LEVELS, "6,6,6,6");
                editor.apply();
                v23UpgradeFromCrows = true;
            }
        }
        // With the C-level upgrade the old setting is rescaled so 1 maps to 0 and 10 to 100: old 5
        // gives (5 - 1) / 9 = 0.444, times 100 plus 0.5 is 44.9, stored as 44. Without that
        // upgrade the new value is 50. The old key is removed in both cases.
        if (prefs.contains(KEY_BIDDING_AGGRESSIVENESS)) {
            int v2BidAggressiveness;
            if (v23UpgradeFromCrows) {
                final double aggressiveness =
                        (prefs.getInt(KEY_BIDDING_AGGRESSIVENESS, 5) - 1) / 9.0;
                v2BidAggressiveness = (int) (aggressiveness * 100 + 0.5);
            } else {
                v2BidAggressiveness = 50;
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_BIDDING_AGGRESSIVENESS_2, v2BidAggressiveness);
            editor.remove(KEY_BIDDING_AGGRESSIVENESS);
            editor.apply();
        }
        // Deck choices "0", "1" and "2" become card face styles; any other string only removes the
        // old key.
        if (prefs.contains("deckChoice")) {
            String deckChoiceString = prefs.getString("deckChoice", "");
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("deckChoice");
            if (deckChoiceString.equals("0")) {
                editor.putString(KEY_DECK_FRONT_TYPE, CardFaceStyle.DEFAULT.toString());
            } else if (deckChoiceString.equals("1")) {
                editor.putString(KEY_DECK_FRONT_TYPE, CardFaceStyle.LARGE_GRAPHIC.toString());
            } else if (deckChoiceString.equals("2")) {
                editor.putString(KEY_DECK_FRONT_TYPE, CardFaceStyle.LARGE_FONT.toString());
            }
            editor.apply();
        }
        if (!prefs.contains(KEY_PLAY_CARD_INDICATOR_TYPE)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_PLAY_CARD_INDICATOR_TYPE, defaultPlayCardIndicator.toString());
            editor.apply();
        }
        // The old boolean becomes an automatic claim type, true giving WHEN_ALL_HIGH and false
        // DISABLED, and the boolean key is removed.
        if (prefs.contains(KEY_ALWAYS_ACCEPT_CLAIMS)) {
            boolean alwaysAcceptsClaims = prefs.getBoolean(KEY_ALWAYS_ACCEPT_CLAIMS, false);
            String ct = alwaysAcceptsClaims ? AutomaticClaimType.WHEN_ALL_HIGH.name() :
                    AutomaticClaimType.DISABLED.toString();
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(KEY_ALWAYS_ACCEPT_CLAIMS);
            editor.putString(KEY_AUTOMATIC_CLAIM_TYPE, ct);
            editor.apply();
        }
        // BonusLevel.NONE is neither among the defaults above nor written by resetPreferences, so
        // this block is what sets the limit on a fresh install too.
        if (!prefs.contains(KEY_SET_LIMIT_TO_GAME_OVER)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_SET_LIMIT_TO_GAME_OVER, BonusLevel.NONE.toString());
            editor.apply();
        }
    }

    /**
     * Id 0 gets the fixed default display name and every other id a name formatted with the id;
     * isDefault is taken as given, independent of the id.
     */
    public static CustomOption createCustomOption(GameOptions game, int id, boolean isDefault) {
        String displayName;
        if (id == 0) {
            displayName = FiveHundredApplication.instance.getApplicationContext().getString(R.string.main_default_custom_options_display_name);
        } else {
            displayName = FiveHundredApplication.instance.getApplicationContext().getString(R.string.main_custom_options_display_name,
                    id);
        }
        return new CustomOption(id, displayName, game, isDefault);
    }

    /**
     * True for WHEN_ALL_HIGH and WHEN_POSSIBLE; each comparison reads the preference again, and an
     * absent key is first written as DISABLED.
     */
    public boolean isAutomaticClaimEnabled() {
        return (getAutomaticClaimType() == AutomaticClaimType.WHEN_ALL_HIGH ||
                getAutomaticClaimType() == AutomaticClaimType.WHEN_POSSIBLE);
    }

    /**
     * Whether to always show all hands facing up
     *
     * @return if true, all hands always face up
     */
    public boolean areAllHandsVisible() {
        // Only SHOW_ALL gives true; DEFAULT and every other stored type give false.
        EnumLookup f = ViewHandsType::valueOf;
        return (readEnumPreference(KEY_VIEW_HANDS_TYPE,
                defaultViewHandsType, f) == ViewHandsType.SHOW_ALL);
    }

    /**
     * Maps a stored int onto a fraction as (val - lowEnd) / (highEnd - 1): with lowEnd 1 and
     * highEnd 10, stored 1 gives 0, 5 gives 0.444 and 10 gives 1. An absent key returns defValue
     * unchanged, so defValue must already be a fraction on that scale.
     */
    public double getScaledPreference(final double defValue, final int lowEnd,
                               final int highEnd, final String key) {
        double value;
        if (prefs.contains(key)) {
            int val = prefs.getInt(key, -1);
            value = (val - lowEnd) / (double) (highEnd - 1);
        } else {
            value = defValue;
        }
        return value;
    }

    /**
     * Gets the user's preferred device orientation
     *
     * @return the user's preferred device orientation
     */
    final public ScreenOrientation getScreenOrientation() {
        // The returned choice is one of the three keys in orientationOptions, which pairs it with
        // its integer value.
        EnumLookup f = ScreenOrientation::valueOf;
        return readEnumPreference(
                KEY_SCREEN_ORIENTATION, defaultScreenOrientation, f);
    }

    final public TrickInputMode getSelectCardMethod() {
        EnumLookup f = TrickInputMode::valueOf;
        return readEnumPreference(KEY_SELECT_CARDS_METHOD,
                defaultSelectCardMethod, f);
    }

    public final SuitSortType getSuitSortType() {
        EnumLookup f = SuitSortType::valueOf;
        return readEnumPreference(KEY_SUIT_SORT_TYPE,
                defaultSuitSort, f);
    }

    public final TrumpLocationType getTrumpLocationType() {
        EnumLookup f = TrumpLocationType::valueOf;
        return readEnumPreference(KEY_TRUMP_LOCATION_TYPE,
                defaultTrumpLocation, f);
    }

    /**
     * Clears every key, saved game and custom options included, then writes both version numbers
     * and a default for each setting. The casts require this to be a GameOptionsStore and throw
     * ClassCastException otherwise.
     */
    public void resetPreferences() {
        Logger.log("resetting preferences");
        // This clearing editor is applied before the defaults editor is created, so the clear
        // cannot wipe the defaults written below.
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.putInt("KEY_PREFERENCES_VERSION", prefsVersion);
        editor.putInt("KEY_SAVED_GAME_VERSION", savedGameVersion);
        editor.apply();
        GameOptionsStore sga = (GameOptionsStore) this;
        SharedPreferences.Editor e = sga.prefs.edit();
        e.putString(KEY_HAND_DISPLAY, LayoutMode.TWO_ROWS_WHEN_NEEDED_STANDARD_PACKING.toString());
        e.putString(KEY_SCREEN_ORIENTATION, defaultScreenOrientation.toString());
        e.putString(KEY_AD_CHOICE, defaultAdChoice.toString());
        e.putString(KEY_VIEW_HANDS_TYPE, defaultViewHandsType.toString());
        final double animationSpeed = 0.40;
        final double biddingAggressiveness;
        boolean computerCanClaim = true;
        boolean computerAlwaysAcceptsClaims = false;
        boolean computerClaimsOnFirstTrick = false;
        biddingAggressiveness = 0.50;
        e.putString(KEY_ADCONSENT_TYPE, defaultAdConsent.toString());
        // Every player starts at level 3, stored in the same comma-separated form as the migrated
        // 6,6,6,6.
        e.putString(KEY_PLAYER_COMPUTER_LEVELS, "3,3,3,3");
        // Speed 0.40 is stored as 1 + (int) 4.0 = 5; read back through getScaledPreference it
        // becomes (5 - 1) / 9 = 0.444, not 0.40.
        int value = 1 + (int) (animationSpeed * 10);
        e.putInt(KEY_ANIMATION_SPEED_VALUE, value);
        e.putString(KEY_BIDDING_HINTS_TYPE, defaultBiddingHints.toString());
        e.putBoolean(KEY_CLICK_TO_DISMISS_TRICK, false);
        e.putBoolean(KEY_COMPUTER_ALWAYS_ACCEPTS_CLAIMS, computerAlwaysAcceptsClaims);
        e.putBoolean(KEY_COMPUTER_CAN_CLAIM, computerCanClaim);
        e.putBoolean(KEY_COMPUTER_CLAIMS_ON_FIRST_TRICK, computerClaimsOnFirstTrick);
        e.putBoolean(KEY_IMMERSIVE_MODE, true);
        e.putString(KEY_PLAY_HINTS_TYPE, defaultPlayHints.toString());
        e.putString(KEY_SELECT_CARDS_METHOD, defaultSelectCardMethod.toString());
        e.putString(KEY_COLOR_THEME_TYPE, defaultColorTheme.toString());
        e.putString(KEY_CUSTOM_BACKGROUND_TYPE, defaultCustomBackground.toString());
        e.putString(KEY_DECK_BACK_TYPE, defaultDeckBack.toString());
        e.putString(KEY_DECK_FRONT_TYPE, defaultDeckFront.toString());
        e.putString(KEY_PLAY_REVIEW_MOVEMENT_TYPE, defaultCalnoLinMovement.toString());
        e.putBoolean(KEY_PLAY_REVIEW_SHOW_ALL_HANDS, true);
        e.putBoolean(KEY_SHOW_HINT_MENU_ITEM, true);
        e.putBoolean(KEY_SHOW_HAND_OVER, true);
        e.putBoolean(KEY_SHOW_UNDO_MENU_ITEM, true);
        e.putString(KEY_HIGH_LIGHT_PLAYABLE_CARDS, defaultHighlightPlayable.toString());
        e.putString(KEY_RANK_SORT_TYPE, defaultRankSort.toString());
        e.putString(KEY_SUIT_SORT_TYPE, defaultSuitSort.toString());
        e.putBoolean(KEY_ALTERNATE_RED_AND_BLACK_SUITS, false);
        // Runs after the clear, so readEnumPreference finds no key, writes RIGHT itself and
        // returns it; this line then writes RIGHT again.
        e.putString(KEY_TRUMP_LOCATION_TYPE, sga.getTrumpLocationType().toString());
        e.putBoolean(KEY_SOUND_EFFECTS, true);
        e.putBoolean(KEY_CUSTOM_DEAL_SEQUENCE, false);
        e.putString(KEY_AUTO_PLAY_CHOICE, defaultAutoPlay.toString());
        e.putString(KEY_PLAY_AS_DIRECTION_CHOICE, defaultPlayAsDirection.name());
        e.putString(KEY_AUTO_FINISH_PLAY_TYPE, defaultAutoFinish.toString());
        e.putString(KEY_HIGHLIGHT_TRICK_WINNER_TYPE, defaultHighlightTrickWinner.toString());
        // player names
        e.putString(KEY_PLAYER_NAMES, sga.context.getString(R.string.preference_player_names_default));
        // 0.50 * 101 = 50.5, truncated to 50, the same middle value the constructor's migration
        // uses; the nullo setting receives the same number below.
        final int defBiddingAggressiveness2 = (int) (biddingAggressiveness * 101);
        e.putInt(KEY_BIDDING_AGGRESSIVENESS_2, defBiddingAggressiveness2);
        e.putString(KEY_PLAY_CARD_INDICATOR_TYPE, defaultPlayCardIndicator.toString());
        e.putString(KEY_AUTOMATIC_CLAIM_TYPE, defaultAutomaticClaim.toString());
        e.apply();
        // setGame gets the current game only after the defaults are applied; the nullo
        // aggressiveness and bid value flag go in a third editor after it returns.
        sga.setGame(sga.game);
        SharedPreferences.Editor e2 = sga.prefs.edit();
        e2.putInt(KEY_NULLO_BIDDING_AGGRESSIVENESS_2, defBiddingAggressiveness2);
        e2.putBoolean(KEY_SHOW_BID_VALUE, true);
        e2.apply();
    }

    public abstract void setGame(GameSettings game);

    /**
     * Saves a custom option (in the ID/name/option map), and persists it
     *
     * @param option the option to save
     */
    public void saveCustomOption(final CustomOption option) {
        final SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(FiveHundredApplication.instance.getApplicationContext());
        final CustomOptionsMap options = getCustomOptions();
        options.map.put(option.id, option);

        final String savedQuickPlayOptions = options.toString();
        prefs.edit().putString(KEY_CUSTOM_OPTIONS, savedQuickPlayOptions).apply();
    }

    /**
     * Uses low as the fast end, duration as the normal one and 1.5 times duration as the slow end.
     * For duration 400 and low 100 the slow end is 600; with the reset speed of 5 the inverted
     * speed is 5/9, giving 100 + (0.5556 / 0.6) * 300 = 377.
     */
    public int scaleAnimationDuration(final int duration, final int low) {
        // 3L makes the product a long, so a large duration does not overflow before the division.
        final long normal = 3L * duration / 2L;
        return (int) interpolateAnimation(low, duration, normal);
    }

    /**
     * Higher stored speeds give shorter results: the scaled preference is inverted, so stored 10
     * returns fast and stored 1 returns slow. Inverted values below 0.6 move from fast to normal
     * and the rest from normal to slow; with no stored key the 0.4 default inverts to 0.6, which
     * returns normal.
     */
    public long interpolateAnimation(final long fast, final long normal, final long slow) {

        final double animationSpeed = 1 - getScaledPreference(0.4, 1, 10, KEY_ANIMATION_SPEED_VALUE);
        long speedValue;
        final double part1 = 0.6;
        if (animationSpeed < part1) {
            // interpolate between fast and normal
            speedValue = (long) (fast + (animationSpeed / part1) * (normal - fast));
        } else {
            // interpolate between normal and slow
            speedValue = (long) (normal + ((animationSpeed - part1) / (1 - part1)) * (slow - normal));
        }
        return speedValue;
    }

    public abstract GameOptions getGame();

    /**
     * Resets the game type if the current type is no longer allowed
     */
    public void resetGameTypeIfUnsupported(final GameOptions game) {
        // The first matching preset returns at once, so the reset below runs only when no preset
        // matches, an empty list included.
        l6.a_2 it = GameOptions.PRESETS.listIterator(0);
        while (it.hasNext()) {
            final GameSettings ct =
                    (GameSettings) it.next();
            final GameOptions co = (GameOptions) ct;
            if (game.variant == co.variant && ct.isAllowed(game)) {
                // this custom type is allowed
                return;
            }
        }

        // restore the default custom game type
        CustomGameProvider ct = ((GameOptions) this.game).variant.getCustomGameTypes().get(0);
        final SharedPreferences.Editor editor = ((GameOptionsStore) this).prefs.edit();
        editor.putString("gameType", ct.toString()).apply();
        // The cast requires custom game types to be GameType values; the same game then goes to
        // createCustomOption with id 0, marked default.
        game.variant = (GameType) ct;
        final CustomOption op =
                createCustomOption(game, 0, true);
        saveCustomOption(op);
    }

    /**
     * Putting null removes the key, so a later getString of gameJson returns whatever default its
     * caller passes.
     */
    public void clearSavedGame() {
        Logger.log("clearing saved game:  " + KEY_GAME_JSON);
        prefs.edit().putString(KEY_GAME_JSON, null).apply();
    }

    /**
     * Builds one option per custom game type of the current variant, numbered from 0 in list
     * order; only id 0 is marked default and gets the default display name. With three types the
     * ids are 0, 1 and 2. The map is returned without being stored.
     */
    public CustomOptionsMap createDefaultCustomOptions() {
        CustomOptionsMap options =
                new CustomOptionsMap();
        int index = 0;
        for (CustomGameProvider ct :
                ((GameOptions) game).variant.getCustomGameTypes()) {
            GameOptions custom = new GameOptions((GameType) ct);
            CustomOption op =
                    createCustomOption(custom, index, index == 0);
            options.map.put(index, op);
            index += 1;
        }
        return options;
    }

    /**
     * Controls which ad is shown (if any)
     *
     * @return the ad choice
     */
    final public AdType getAdChoice() {
        EnumLookup f = AdType::valueOf;
        AdType adChoice = readEnumPreference(KEY_AD_CHOICE,
                defaultAdChoice, f);
        // Retired ad types are replaced by INTERSTITIAL_WITH_AUDIO and written back, so later
        // reads see the replacement directly.
        if (adChoice == AdType.BANNER ||
                adChoice == AdType.REWARDED_VIDEO ||
                adChoice == AdType.REWARDED_VIDEO_ALWAYS_SHOW) {
            // upgrade user to ads with audio
            adChoice = AdType.INTERSTITIAL_WITH_AUDIO;
            prefs.edit().putString(KEY_AD_CHOICE, adChoice.toString()).apply();
        }
        return adChoice;
    }

    final public AdConsentStatus getAdConsentType() {
        EnumLookup f = AdConsentStatus::valueOf;
        return readEnumPreference(KEY_ADCONSENT_TYPE,
                defaultAdConsent, f);
    }


    final public AutoPlayMode getAutoPlayChoice() {
        EnumLookup f = AutoPlayMode::valueOf;
        return readEnumPreference(KEY_AUTO_PLAY_CHOICE,
                defaultAutoPlay, f);
    }

    public final AutomaticClaimType getAutomaticClaimType() {
        EnumLookup f = AutomaticClaimType::valueOf;
        return readEnumPreference(KEY_AUTOMATIC_CLAIM_TYPE,
                defaultAutomaticClaim, f);
    }


    final public BiddingHintsType getBiddingHintsType() {
        EnumLookup f = BiddingHintsType::valueOf;
        return readEnumPreference(KEY_BIDDING_HINTS_TYPE,
                defaultBiddingHints, f);
    }

    final public ThemeId getColorThemeType() {
        EnumLookup f = ThemeId::valueOf;
        return readEnumPreference(KEY_COLOR_THEME_TYPE,
                defaultColorTheme, f);
    }

    final public CustomBackgroundType getCustomBackgroundType() {
        EnumLookup f = CustomBackgroundType::valueOf;
        return readEnumPreference(KEY_CUSTOM_BACKGROUND_TYPE,
                defaultCustomBackground, f);
    }

    /**
     * With nothing stored the defaults are built fresh and not saved until saveCustomOption runs;
     * stored text is parsed with Gson and each saved entry rebuilt from its game JSON under its
     * saved id.
     */
    public CustomOptionsMap getCustomOptions() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FiveHundredApplication.instance.getApplicationContext());
        final String savedQuickPlayOptions = prefs.getString(KEY_CUSTOM_OPTIONS, null);
        CustomOptionsMap options = null;

        if (savedQuickPlayOptions == null) {
            options = createDefaultCustomOptions();
        } else {
            try {
                final com.google.gson.Gson gson =
                        new com.google.gson.Gson();
                final SavedCustomOptions deserializedOptions =
                        gson.fromJson(savedQuickPlayOptions, SavedCustomOptions.class);
                // converted is assigned to options only after the loop, so any exception while
                // parsing or rebuilding, such as bad JSON or a missing options field, discards the
                // whole map and the defaults are used.
                final CustomOptionsMap converted = new CustomOptionsMap(0);
                for (SavedCustomOption saved : deserializedOptions.options.values()) {
                    final int id = saved.id;
                    final CustomOption op = new CustomOption(id, saved.displayName,
                            new GameOptions(saved.gameJson), saved.isDefault);
                    converted.map.put(id, op);
                }
                options = converted;
            } catch (final Exception e) {
                // fall back to the default options
            }

            if (options == null) {
                options = createDefaultCustomOptions();
            } else {
                // Rebuilt maps whose version is below 2 are written back at once in the current
                // toString form.
                if (options.version < 2) {
                    // re-save options stored in an older format
                    final String serialized = options.toString();
                    prefs.edit()
                            .putString(KEY_CUSTOM_OPTIONS, serialized)
                            .apply();
                }
            }
        }
        return options;
    }

    final public DeckBackType getDeckBackType() {
        EnumLookup f = DeckBackType::valueOf;
        return readEnumPreference(KEY_DECK_BACK_TYPE,
                defaultDeckBack, f);
    }

    final public CardFaceStyle getDeckFrontType() {
        EnumLookup f = CardFaceStyle::valueOf;
        return readEnumPreference(KEY_DECK_FRONT_TYPE,
                defaultDeckFront, f);
    }

    /**
     * Returns null when dir is not among the positions covered by the default names list.
     */
    final public String getPlayerName(final Direction dir) {
        String name = (String) getPlayerNamesMap().get(dir);
        return name;
    }

    /**
     * The default list decides how many directions get a name: stored names fill positions by
     * index, missing ones fall back to the default at the same index, and extra stored names are
     * ignored. With four defaults and a stored string of two names, positions 2 and 3 take default
     * names.
     */
    final public HashMap getPlayerNamesMap() {
        final String defPlayerNames =
                context.getString(R.string.preference_player_names_default);
        String names = prefs.getString(KEY_PLAYER_NAMES, defPlayerNames);
        // String.split drops trailing empty parts, so a stored string ending in colons counts as
        // shorter and its last positions take default names.
        String[] playerNames = names.split(":");
        String[] defNames = defPlayerNames.split(":");
        HashMap nameMap = new HashMap();
        for (int i = 0; i < defNames.length; i++) {
            String name = (i < playerNames.length) ? playerNames[i] : defNames[i];
            nameMap.put(Direction.get(i), name);
        }
        return nameMap;
    }

    /*
     * Accessors
     */

    final public ArrayList getPlayerNames() {
        HashMap nameMap = getPlayerNamesMap();
        ArrayList<String> playerNames = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            playerNames.add((String) nameMap.get(Direction.get(i)));
        }
        return playerNames;
    }

    /**
     * Reads an enum preference, setting it to the default on error.
     *
     * @param prefKey    the key for the preference
     * @param defaultValue the default value
     * @param f          the function to handle fetching
     * @return the preference's enum value
     */
    public <E extends Enum<E>> E readEnumPreference(final String prefKey, final E defaultValue,
                                   final EnumLookup f) {
        final SharedPreferences prefs = this.prefs;
        // value stays defaultValue unless parsing succeeds: an absent key returns the default and
        // writes its name, and a stored non-string value or an unknown name, on which valueOf
        // throws, is overwritten with it as well.
        Enum value = defaultValue;
        final String defaultString = defaultValue.name();
        try {
            // Checks getAll() instead of passing a default to getString, so a missing key can be
            // told apart and written.
            if (prefs.getAll().containsKey(prefKey)) {
                final String enumString = prefs.getString(prefKey, null);
                value = f.fromName(enumString);
            } else {
                prefs.edit().putString(prefKey, defaultString).apply();
            }
        } catch (final Exception e) {
            prefs.edit().putString(prefKey, defaultString).apply();
        }
        // The cast is unchecked; f must return a constant of the same enum as defaultValue, or the
        // caller fails with ClassCastException where it assigns the result.
        return (E) value;
    }

    final public LayoutMode getHandDisplay() {
        EnumLookup f = LayoutMode::valueOf;
        LayoutMode handDisplay =
                readEnumPreference(KEY_HAND_DISPLAY,
                        LayoutMode.TWO_ROWS_WHEN_NEEDED_STANDARD_PACKING, f);

        // determine hand display by the orientation
        Configuration config =
                FiveHundredApplication.instance.getApplicationContext().getResources().getConfiguration();
        // The landscape override is not written back, so the stored choice applies again whenever
        // the configuration is not landscape.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // landscape always uses close packing
            handDisplay = LayoutMode.TWO_ROWS_WHEN_NEEDED_CLOSE_PACKING;
        }
        return handDisplay;
    }

    /**
     * Whether to always highlight cards that are playable
     *
     * @return whether to highlight playable cards
     */
    final public AnimateChoice getHighlightPlayableCards() {
        EnumLookup f = AnimateChoice::valueOf;
        AnimateChoice handDisplay =
                readEnumPreference(KEY_HIGH_LIGHT_PLAYABLE_CARDS,
                        defaultHighlightPlayable, f);
        return handDisplay;
    }

    final public HighlightTrickWinnerType getHighlightTrickWinner() {
        EnumLookup f = HighlightTrickWinnerType::valueOf;
        return readEnumPreference(KEY_HIGHLIGHT_TRICK_WINNER_TYPE,
                defaultHighlightTrickWinner, f);
    }

    final public PlayHintsType getPlayHints() {
        EnumLookup f = PlayHintsType::valueOf;
        PlayHintsType playHints = readEnumPreference(KEY_PLAY_HINTS_TYPE,
                defaultPlayHints, f);
        return playHints;
    }

    final public MovementType getCalnoLinMovementType() {
        EnumLookup f = MovementType::valueOf;
        return readEnumPreference(KEY_PLAY_REVIEW_MOVEMENT_TYPE,
                defaultCalnoLinMovement, f);
    }

    /**
     * Takes rules changed on the settings screens into use: rules that no longer match their
     * preset become the default custom type, and the table reads them from cachedRules.
     */
    public void applyGameSettings(final GameSettings game) {
        // The preset check runs before caching, so cachedRules holds the game after any variant
        // change; it keeps the same object, so later changes to it show through cachedRules.
        resetGameTypeIfUnsupported((GameOptions) game);
        cachedRules = game;
    }

    // The play screen: where the deal sequence chosen for a new game is kept.

    public String getDealSequenceKey() {
        // A fixed key, separate from KEY_CUSTOM_DEAL_SEQUENCE, which holds the boolean that
        // resetPreferences writes.
        return "dealSequence";
    }
}
