/*
 * Base activity for the main menu screen, shaped by a MainMenuConfig that supplies the play and
 * settings activities, spinner binders, images and the title and info options. onCreate builds the
 * layout and wires the buttons. onStart picks a Play Services state that drives the overlay
 * helper. refreshUi redraws the menu and widgets from stored preferences on resume, sign-in
 * changes and ad choice changes. Deep links are read when onGamesReady is called or a new intent
 * arrives; they either start a game or fall back to release notes.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.bidding.GameOptionsStore;
import app.game.ai.GameOptions;
import app.game.ai.GameType;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.MainActivity;
import com.briteren.android.fivehundred.R;
import com.briteren.android.fivehundred.StatisticsActivity;
import com.briteren.fivehundred.ai.FiveHundredCppAiWrapper;

import app.availability.ApiAvailability;
import app.availability.ServicesVersion;

import analytics.Analytics;

import consent.ConsentRequest;

import menu.MenuDelegate;

import dialog.DialogUtils;

import app.dialog.AlertBuilder;

import overlay.OverlayHider;

public abstract class MainActivityBase extends BaseGameActivity {
    public final MainMenuConfig config;
    /**
     * Shared with setPlayServicesState, which reads its dismissed flag, pending task, handler and
     * activity.
     */
    public final OverlayHider overlayHelper = new OverlayHider(this);

    public MainActivityBase(@NonNull MainMenuConfig config) {
        this.config = config;
    }

    /**
     * A missing billing value counts as not purchased; the REMOVE_ADS ad choice alone is also
     * enough.
     */
    public static boolean isAdsRemoved() {
        Boolean hasRemovedAds = FiveHundredApplication.instance.billingState.adsRemoved.getValue();
        return (hasRemovedAds != null && hasRemovedAds) || FiveHundredApplication.appPreferences.getAdChoice() == AdType.REMOVE_ADS;
    }

    @Override
    public final String logTag() {
        return "MainActivity: ";
    }

    @Override
    public final void onConnectionStateChanged() {
        super.onConnectionStateChanged();
        if (isSignedIn()) {
            setPlayServicesState(PlayServicesState.PLAY_SERVICES_LOGGED_IN);
        } else {
            setPlayServicesState(PlayServicesState.PLAY_SERVICES_LOGGED_OUT);
        }
        // Redrawing also rebuilds the options menu through invalidateOptionsMenu.
        refreshUi();
    }

    @Override
    public final void updateAdChoice(boolean adChoiceChanged) {
        super.updateAdChoice(adChoiceChanged);
        // Recomputes menu visibility, which depends on the ad choice through isAdsRemoved.
        refreshUi();
    }

    @Override
    public final void onGamesReady() {
        handleDeepLink();
    }

    /**
     * validIntent turns true only after a game start succeeds. Every other outcome ends in
     * showReleaseNotes, including an intent without data, a failed parse or an unknown path.
     */
    public final void handleDeepLink() {
        Intent intent = getIntent();
        boolean validIntent = false; //default to false
        // if coming in from deep link, parse it and load either the options or a specific deal
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            String path = uri.toString();
            // Paths are matched by substring on the whole URI text, and the deal check comes
            // first, so a URI containing both parts is treated as a deal link.
            if (path.contains("/deal/sequence")) {
                try {
                    // Example: a URI ending in /deal/sequence?s=42 starts a game with deal 42; a
                    // missing or non-numeric s throws, which is caught and leaves validIntent
                    // false.
                    long dealSequence = Long.parseLong(uri.getQueryParameter("s"));
                    Analytics.getInstance().logEvent("load_deal_sequence");
                    //we have a deal sequence, start the game with it
                    startGameActivity(true, dealSequence);
                    validIntent = true;
                } catch (Exception ignored) {
                }
                if (!validIntent) {
                    // The error dialog is shown and, because validIntent stays false, release
                    // notes are requested below as well.
                    new MessageDialog(this, R.string.main_cannot_load_the_url, null).show();
                }
            } else if (path.contains("/options")) {
                try {
                    String compressed = uri.getQueryParameter("o");
                    GameOptions gameOptions = FiveHundredApplication.appPreferences.getGame();
                    FiveHundredCppAiWrapper wrapper = new FiveHundredCppAiWrapper();
                    // The wrapper is loaded with the current options before the query, and its
                    // answer is parsed as the new GameOptions string.
                    wrapper.setGameState(gameOptions);
                    String gameOptionsString = wrapper.query("decsfu|" + compressed);
                    gameOptions = new GameOptions(gameOptionsString);
                    // Options are stored before the game starts, and startGameActivity(true, ...)
                    // clears any saved game.
                    FiveHundredApplication.appPreferences.setGame(gameOptions);
                    Analytics.getInstance().logEvent("load_saved_game_options_from_url");
                    startGameActivity(true, null);
                    validIntent = true;
                } catch (Exception ignored) {
                }
                if (!validIntent) {
                    new MessageDialog(this, R.string.main_cannot_load_the_url, null).show();
                }
            }
        }
        if (!validIntent) {
            showReleaseNotes();
        }
    }

    /**
     * Switches on the constant's declaration position in PlayServicesState, so reordering that
     * enum changes which branch runs; position 0 and any position above 4 do nothing.
     */
    public final void setPlayServicesState(@NonNull PlayServicesState state) {
        switch (state.ordinal()) {
            case 1:
                // Hide the main view and the overlay and schedule the delayed overlay task
                if (!overlayHelper.dismissed && overlayHelper.pendingTask == null) {
                    PostedTask showTask = new PostedTask(16, overlayHelper);
                    overlayHelper.pendingTask = showTask;
                    ((Handler) overlayHelper.handler).postDelayed(showTask, 200L);
                    ((MainActivityBase) overlayHelper.activity).findViewById(R.id.main).setVisibility(View.GONE);
                    ((MainActivityBase) overlayHelper.activity).findViewById(R.id.loading_overlay).setVisibility(View.GONE);
                }
                break;
            case 2:
                // Positions 2, 3 and 4 all hide the overlay through the helper.
                overlayHelper.hide();
                break;
            case 3:
                overlayHelper.hide();
                break;
            case 4:
                overlayHelper.hide();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        adjustToolbarHeight(toolbar);
        initToolbar(toolbar);
        getActionBarController().setHomeButtonEnabled(false);

        getLayoutInflater().inflate(R.layout.main, (ViewGroup) findViewById(R.id.content_container)); // Add the specific layout to the content container

        //new game
        findViewById(R.id.main_new_game_button).setOnClickListener(new MenuClickListener(this, 1));
        //continue game
        findViewById(R.id.main_continue_game_button).setOnClickListener(new MenuClickListener(this, 2));


        //adjust the title
        TextView title1 = findViewById(R.id.main_title1);
        String appName = getString(R.string.app_name);
        // titleWithMaker selects a formatted title string that takes the app name as its argument;
        // otherwise only the app name is shown.
        if (config.titleWithMaker)
            title1.setText(getString(R.string.main_title_by_briteren, appName));
        else
            title1.setText(appName);

        //adjust level and type bindings
        SpinnerBinder levelBinder = (SpinnerBinder) config.levelBinder;
        // The level binder is optional, but the game-type binder is cast and used without a null check, so it must be set.
        if (levelBinder != null)
            levelBinder.onReady(this);
        ((SpinnerBinder) config.gameTypeBinder).onReady(this);

        //show / hide info text view
        findViewById(R.id.main_info).setVisibility(config.showsInfo ? View.VISIBLE : View.GONE);
        // Text and spacer share the same visibility, so no gap remains when the info is hidden.
        findViewById(R.id.main_info_space).setVisibility(config.showsInfo ? View.VISIBLE : View.GONE);
    }

    private void showReleaseNotes() {
        //check for tip prompt version
        String versionReleaseNotesTipKey = getString(R.string.tip_prompt_release_notes_version);
        // The release-notes version string is passed as the dialog key together with the title and
        // text resources.
        DialogUtils.showDialog(this, versionReleaseNotesTipKey, R.string.tip_prompt_release_notes_title, R.string.tip_prompt_release_notes);
        // The rating prompt is checked every time release notes are requested.
        RateUsManager.showIfDue(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // super runs after inflation and before the visibility rules below are applied.
        inflater.inflate(R.menu.main_activity, menu);

        super.onCreateOptionsMenu(menu);

        //remove ads
        MenuItem removeAdsItem = menu.findItem(R.id.action_remove_ads);
        if (removeAdsItem != null) {
            // Hidden by default; shown only when ads are still on and the availability check
            // returns 0.
            boolean hidden = true;
            if (!isAdsRemoved()) {
                FiveHundredApplication app = FiveHundredApplication.instance;
                hidden = ApiAvailability.INSTANCE.checkAvailability(app.getApplicationContext(), ServicesVersion.VERSION_CODE) != 0;
            }
            removeAdsItem.setVisible(!hidden);
        }

        //ad consent
        MenuItem adConsentItem = menu.findItem(R.id.action_ad_consent);
        if (adConsentItem != null) {
            // The consent item appears only when ads are on and the stored consent type is
            // OBTAINED.
            boolean hidden = isAdsRemoved() || FiveHundredApplication.appPreferences.getAdConsentType() != AdConsentStatus.OBTAINED;
            adConsentItem.setVisible(!hidden);
        }

        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent inside handleDeepLink return this new intent rather than the
        // one that first started the activity.
        setIntent(intent);
        handleDeepLink();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_statistics) {
            Analytics.getInstance().logMenuEvent("menu_statistics");
            FiveHundredApplication app = FiveHundredApplication.instance;
            Intent i = new Intent(app, StatisticsActivity.class);
            startActivity(i);
            return true;
        } else if (item.getItemId() == R.id.action_share_game_rules) {
            Analytics.getInstance().logMenuEvent("menu_share_game_rules");
            GameOptions gameOptions = FiveHundredApplication.appPreferences.getGame();
            FiveHundredCppAiWrapper wrapper = new FiveHundredCppAiWrapper();
            wrapper.setGameState(gameOptions);
            // The link uses the fourth dot-separated part of the package name, so a name like
            // a.b.c.d gives d; a name with fewer than four parts throws
            // ArrayIndexOutOfBoundsException.
            String url = String.format("https://www.cardgames.example/%s/options?o=%s",
                    getApplicationContext().getPackageName().split("\\.")[3],
                    wrapper.query("encsfu|" + gameOptions.getName()));
            String appName = getString(R.string.app_name);
            String title = getString(R.string.share_game_rules_title, appName);
            String shareBody = getString(R.string.share_game_rules_body_text, appName, url);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sendIntent.setType("text/plain");
            // Verify the intent will resolve to at least one activity
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_game_rules_chooser_title)));
            } else {
                // When no app accepts ACTION_SEND, a message dialog is shown instead of starting
                // the chooser.
                new MessageDialog(this, R.string.share_game_rules_share_failed, null).show();
            }
            return true;
        } else if (item.getItemId() == R.id.action_remove_ads) {
            FiveHundredApplication.instance.billingState.purchaseRemoveAds(this);
            return true;
        } else if (item.getItemId() == R.id.action_ad_consent) {
            FiveHundredApplication.instance.adManager.requestConsent(this, new ConsentRequest(1));
            return true;
        } else if (new MenuDelegate(this, (Class) config.settingsActivity).handleSelection(this, item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_reset) {
            Analytics.getInstance().logMenuEvent("menu_reset");
            AlertBuilder builder = new AlertBuilder(this);
            builder.setTitle(R.string.main_dialog_reset_title);
            builder.setMessage(R.string.main_dialog_reset_message);
            // Non-cancelable, so the dialog closes only through its yes or no button.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.main_dialog_reset_yes, new GameDialogClickListener(this, 1));
            builder.setNegativeButton(R.string.main_dialog_reset_no, new DialogDismissListener(1));
            builder.create().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public final void startGameActivity(boolean clearSavedGame, @Nullable Long dealSequence) {
        if (clearSavedGame)
            FiveHundredApplication.appPreferences.clearSavedGame();

        Intent intent = new Intent(this, (Class) config.playActivity);
        // The deal id extra is added only when a deal sequence is given; null leaves the intent
        // without it.
        if (dealSequence != null)
            intent.putExtra("ARG_DEAL_SEQUENCE_ID", dealSequence);
        // Start in a new task and close the activities above the game activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on each resume picks up preference changes made while this activity was
        // paused.
        refreshUi();

        TextView titleView = findViewById(R.id.main_title1);
        // The long-click listener is attached again on every resume.
        titleView.setOnLongClickListener(new TitleLongClickListener(this));
    }

    public final void refreshUi() {
        // Invalidation makes the framework call onCreateOptionsMenu again, so the remove-ads and
        // consent items are recomputed.
        invalidateOptionsMenu();

        SpinnerBinder levelBinder = (SpinnerBinder) config.levelBinder;
        if (levelBinder != null) {
            // With no stored value, the four levels default to 3,3,3,3.
            String playerComputerLevels =
                    FiveHundredApplication.appPreferences.prefs.getString("playerComputerLevels", "3,3,3,3");
            levelBinder.selectValue(this, playerComputerLevels);
        }

        ((SpinnerBinder) config.gameTypeBinder).selectValue(this, ((GameOptionsStore) FiveHundredApplication.appPreferences).getGameType().toString());

        // main drawables based on the type
        ImageView mainLeftImageView = findViewById(R.id.main_left_drawable);
        mainLeftImageView.setImageResource(config.leftImageId);
        ImageView mainRightImageView = findViewById(R.id.main_right_drawable);
        mainRightImageView.setImageResource(config.rightImageId);

        // more games section
        findViewById(R.id.main_more_games_section).setVisibility(View.VISIBLE);

        // continue
        String savedGame = PreferenceManager.getDefaultSharedPreferences(FiveHundredApplication.instance.getApplicationContext())
                .getString("gameJson", null);
        // The continue button and its spacer appear only when a gameJson string is stored in the
        // default shared preferences.
        boolean isGameSaved = savedGame != null;
        findViewById(R.id.main_continue_game_button).setVisibility(isGameSaved ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_continue_game_button_space).setVisibility(isGameSaved ? View.VISIBLE : View.GONE);

        //save
        GameOptionsStore storedOptions = (GameOptionsStore) FiveHundredApplication.appPreferences;
        GameType gameType = storedOptions.getGameType();
        // Save appears only for a custom game type: the type's custom list must exist and contain
        // the current type.
        boolean saveVisible = gameType.getCustomGameTypes() != null && gameType.getCustomGameTypes().contains(gameType);
        findViewById(R.id.main_save_rules).setVisibility(saveVisible ? View.VISIBLE : View.GONE);
        if (saveVisible)
            findViewById(R.id.main_save_rules).setOnClickListener(new MenuClickListener(this, 0));

        //info
        if (config.showsInfo) {
            // The map lookup is unboxed to int, so every game type reachable here needs an entry
            // in rulesExplanations.
            int rulesExplanation = MainActivity.rulesExplanations.get(GameOptionsStore.getInstance().getGameType());
            TextView mainInfo = findViewById(R.id.main_info);
            mainInfo.setText(rulesExplanation);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (isPlayServicesAvailable()) {
            // Each onStart passes through setPlayServicesState, so returning to the screen
            // re-evaluates availability and sign-in.
            setPlayServicesState(isSignedIn() ? PlayServicesState.PLAY_SERVICES_LOGGED_IN : PlayServicesState.PLAY_SERVICES_CONNECTING);
        } else {
            setPlayServicesState(PlayServicesState.PLAY_SERVICES_NOT_AVAILABLE);
        }
    }
}
