/*
 * Provides the shared base for the game screens: it applies the saved look, handles Google
 * sign-in, opens the achievements and leaderboards screens, plays sounds and manages ads. onCreate
 * fixes the theme before calling super, then builds the sign-in client, the request queue and the
 * sound player, and posts the ad setup. onResume records the settings as custom keys, then either
 * reuses a saved sign-in or starts a silent one; the outcome reaches GoogleSignInCallback 0
 * through a task bridge. Sign-in results go through onSignedIn or onSignedOut, which set or clear
 * both games clients and refresh the menu through onConnectionStateChanged. A MediaPlayer exists
 * only between onStart and onStop.
 */
package app.ui;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.logging.Logger;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import app.api.ApiClient;
import app.apiclient.ServiceException;
import app.apiconnection.ApiConnection;
import app.apiinternal.GoogleSignInPending;
import app.apiconnection.StatusResult;
import app.auth.SignInClients;
import app.availability.ApiAvailability;
import app.availability.ServicesVersion;
import app.bridge.ActivityBase;
import app.bridge.AlertParams;
import app.bridge.ViewAction;
import app.calls.CallBuilder;
import app.checks.Preconditions;
import app.common.ValueConverter;
import app.dialog.AlertBuilder;
import app.executors.MainThreadExecutor;
import app.bidding.GameOptionsStore;
import app.games.AchievementsIntentCall;
import app.games.GamesClient;
import app.games.LeaderboardsIntentCall;
import app.gamesapi.GamesOptions;
import app.taskbridge.TaskBridge;
import app.results.ResultCodec;
import app.game.ai.GameOptions;
import app.game.ai.PlayVariant;
import app.game.ai.YesNoChoice;
import app.game.ai.SixNoTrumpRule;
import app.game.ai.AllPassRule;
import game.state.PlayOutPolicy;
import analytics.Analytics;
import app.services.PendingRequestQueue;
import app.signin.GoogleSignInClient;
import app.signin.SignInResult;
import app.signinhub.SignInIntents;
import app.signinhub.SignInStore;
import app.signinhub.SilentSignInCall;
import app.tasks.CompletionListenerEntry;
import app.tasks.ActivityTracker;
import app.tasks.TaskExecutors;
import app.tasks.PendingTask;
import app.tasks.TaskSource;
import app.telemetry.ActionBarController;
import app.telemetry.CardListCodec;
import app.util.ObjectCompare;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Subclasses inherit the lifecycle handling here. Callbacks marked final, such as onStop,
 * onDestroy and onActivityResult, cannot be overridden. onCreate, onResume, onStart,
 * onCreateOptionsMenu, onConnectionStateChanged and applySettingsChanges can be overridden, and an
 * override should call back into them to keep their effects.
 */
public abstract class BaseGameActivity extends ActivityBase {

    /**
     * Built in onCreate from a modified copy of GoogleSignInOptions.M. onResume uses it for the
     * saved or silent sign-in, and the sign-out menu item uses it too.
     */
    public GoogleSignInClient signInClient;
    /**
     * Created in onCreate; removePendingRequest removes ids from its queued or active sets.
     */
    public PendingRequestQueue pendingRequests;
    /**
     * Assigned together with leaderboardsClient in onSignedIn and cleared together with it in
     * onSignedOut; isSignedIn requires both to be non-null.
     */
    public GamesClient achievementsClient;
    public GamesClient leaderboardsClient;
    /**
     * While true, the achievements and leaderboards menu items stay visible when signed out;
     * choosing one then opens showSignInPrompt instead of the games screen.
     */
    public boolean offerAchievements = true;

    /**
     * Created in onCreate, while its player field is created in onStart and released in onStop.
     */
    public SoundPlayer soundPlayer;

    /**
     * Holds the last menu given to onCreateOptionsMenu, so the same menu is adjusted again when
     * invalidateOptionsMenu rebuilds it.
     */
    public Menu optionsMenu;
    /**
     * Set only at the end of onDestroy and read by isDestroyedOrFinishing.
     */
    public boolean destroyed = false;

    /**
     * Replaced with a freshly loaded state, or set to null for REMOVE_ADS, by
     * applySettingsChanges.
     */
    public InterstitialAdState interstitialAd;
    /**
     * Defaults to false, and applySettingsChanges changes no ads while it is false.
     */
    public boolean adsEnabled = false;
    /**
     * Starts as null, so the first ad update, once ads are enabled and consent allows it, sees any
     * non-null choice as a change.
     */
    public AdType lastAdChoice = null;

    /**
     * These four fields hold the look settings as read in onCreate; applySettingsChanges compares
     * the current preferences against them and recreates the activity on any difference.
     */
    public ThemeId colorThemeType = null;
    public CustomBackgroundType customBackgroundType = null;
    public DeckBackType deckBackType = null;
    public CardFaceStyle deckFrontType = null;

    /**
     * Logged as the status code when the exception is not a ServiceException.
     */
    public static final int DEFAULT_VALUE = 0;

    public String logTag() {
        return "AppPreferencesActivity: ";
    }

    /**
     * The detailed text, with the request name, the status code and the exception, goes only to
     * the log. The user sees a fixed generic error dialog with an OK button that has no listener
     * attached.
     */
    public final void showPlayServicesError( Exception e, String whichRequest ) {
        int statusCode = DEFAULT_VALUE;
        // The code is taken from status.B only for a ServiceException; any other exception is
        // logged with 0.
        if( e instanceof ServiceException ) {
            ServiceException serviceException = (ServiceException) e;
            statusCode = serviceException.status.B;
        }

        // The format arguments are, in order, the request name, the boxed code and the exception
        // itself.
        String message = getString(R.string.play_services_debug_status_exception_error,
                    whichRequest, Integer.valueOf(statusCode), e);
        ActionBarController.log( message );
        AlertBuilder b = new AlertBuilder(this);
        b.setMessage(R.string.play_services_leaderboard_achievement_error);
        AlertParams params = b.params;
        params.positiveButtonText = params.context.getText(android.R.string.ok);
        b.params.positiveButtonListener = null;
        b.create().show();
    }

    /**
     * Looks for the id in queuedIds first, so an id found there is only dropped from the waiting
     * set. An id found in activeIds frees a slot, and sendNext lets the queue move on. An id in
     * neither set changes nothing.
     */
    public final void removePendingRequest( long id ) {
        PendingRequestQueue queue = this.pendingRequests;
        if (((Set) queue.queuedIds).contains(id)) {
            ((Set) queue.queuedIds).remove(id);
        } else if (((Set) queue.activeIds).contains(id)) {
            ((Set) queue.activeIds).remove(id);
            queue.sendNext();
        }
    }

    // check if the activity is finishing or already destroyed
    public final boolean isDestroyedOrFinishing() {
        // isFinishing covers a finish already requested; destroyed covers the time after onDestroy
        // has run.
        return isFinishing() || destroyed;
    }

    // Are we able to use Google Play Services?
    public final boolean isPlayServicesAvailable() {
        // Only a result of 0 counts as available; any other value from the availability check
        // gives false.
        int rc = ApiAvailability.instance.isAvailable(this, ServicesVersion.VERSION_CODE);
        return (rc == 0);
    }

    /**
     * Needs both games clients and an account in SignInStore. After onSignedOut the clients are
     * null, so this returns false even if the store still holds an account.
     */
    public final boolean isSignedIn() {
        if( (achievementsClient != null) && ( leaderboardsClient != null ) ) {
            SignInStore store = SignInStore.getInstance(this);
            GoogleSignInAccount lastAccount;
            // The account is read while holding the lock on the store object, the same lock used
            // by the other reads of the store here.
            synchronized (store) {
                lastAccount = store.account;
            }
            if (lastAccount != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty default hook, left for subclasses to override.
     */
    public void onGamesReady() {}

    /**
     * Creates two games clients for the given account, then checks that SignInStore also holds an
     * account. A third client for that stored account registers the content view through a call.
     * Finally the menu is refreshed.
     */
    public final void onSignedIn(GoogleSignInAccount account) {
        ActionBarController.log( "onPlayServicesConnected" );
        // The argument is checked before any field changes, so a null account leaves the existing
        // clients as they were.
        if (account == null) {
            throw new NullPointerException("GoogleSignInAccount must not be null");
        }
        achievementsClient = new GamesClient(this, GamesOptions.forAccount(account));
        leaderboardsClient = new GamesClient(this, GamesOptions.forAccount(account));

        SignInStore store = SignInStore.getInstance(this);
        GoogleSignInAccount lastAccount;
        synchronized (store) {
            lastAccount = store.account;
        }
        // This checks the stored account, not the argument; if the store is empty the exception
        // comes after both clients have already been assigned.
        Preconditions.requireNonNull(lastAccount, "GoogleSignInAccount must not be null");

        // register the content view with the games client
        ApiClient c = new GamesClient(this, GamesOptions.forAccount(lastAccount));
        View view = findViewById(android.R.id.content);
        CallBuilder options = CallBuilder.create();
        options.call = new ViewAction(27, view);
        options.methodKey = 6617;
        // The task returned by doCall is not kept, so its outcome is not observed here.
        c.doCall(1, options.build());

        // refresh the options menu
        onConnectionStateChanged();
    }

    /**
     * invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which recomputes
     * the sign-in and games item visibility from isSignedIn. An override that skips this call
     * leaves the menu stale.
     */
    public void onConnectionStateChanged() {
        ActionBarController.log( "onPlayServicesConnectionStateChange" );
        invalidateOptionsMenu();
    }

    /**
     * Clearing both clients is what makes isSignedIn report false from here on.
     */
    public final void onSignedOut() {
        ActionBarController.log( "onPlayServicesDisconnected" );
        achievementsClient = null;
        leaderboardsClient = null;

        // refresh the options menu
        onConnectionStateChanged();
    }

    /**
     * A purchase forces REMOVE_ADS. Without a purchase, only a stored REMOVE_ADS is reset, to
     * INTERSTITIAL_WITH_AUDIO; any other choice stays. The enum's toString form is stored, and
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public void updateAdChoice( boolean hasMadeIAP ) {
        if( hasMadeIAP ) {
            Settings settings = FiveHundredApplication.appPreferences;
            AdType adChoice = AdType.REMOVE_ADS;
            settings.prefs.edit().putString("adChoice", adChoice.toString()).apply();
        } else {
            if( FiveHundredApplication.appPreferences.getAdChoice() == AdType.REMOVE_ADS ) {
                Settings settings = FiveHundredApplication.appPreferences;
                AdType adChoice = AdType.INTERSTITIAL_WITH_AUDIO;
                settings.prefs.edit().putString("adChoice", adChoice.toString()).apply();
            }
        }
    }

    /**
     * Builds a fresh client from GoogleSignInOptions.M and chooses the intent by the mode from
     * f(). Mode 3 gives modeIndex 2 and the fallback action. Mode 4 gives modeIndex 3 and the
     * plain intent. Other non-zero modes get the no-implementation action.
     */
    public final void startSignInIntent() {
        GoogleSignInClient googleSignInClient = SignInClients.getClient(this,
                        GoogleSignInOptions.M);
        int mode = googleSignInClient.f();
        int modeIndex = mode - 1;
        if (mode == 0) {
            throw null;
        }
        Context context = googleSignInClient.context;
        Intent intent;
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions signInOptions = (GoogleSignInOptions) googleSignInClient.options;
                Object[] logArgs = new Object[0];
                SignInIntents.LOGGER.b("getNoImplementationSignInIntent()", logArgs);
                intent = SignInIntents.createIntent(context, signInOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = SignInIntents.createIntent(context, (GoogleSignInOptions) googleSignInClient.options);
            }
        } else {
            GoogleSignInOptions signInOptions = (GoogleSignInOptions) googleSignInClient.options;
            Object[] logArgs = new Object[0];
            SignInIntents.LOGGER.b("getFallbackSignInIntent()", logArgs);
            intent = SignInIntents.createIntent(context, signInOptions);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        // The result returns to onActivityResult, which reacts only to this same request code.
        startActivityForResult(intent, 9001);
    }

    /**
     * Reads the immersiveMode preference, which defaults to true, and sets or clears the same five
     * flags. onResume calls it and so does onWindowFocusChanged on gaining focus, so the chosen
     * mode is put back after the window loses and regains focus.
     */
    public final void applyImmersiveMode() {
        boolean immersive = FiveHundredApplication.appPreferences.prefs.getBoolean("immersiveMode", true);

        // Starting from the current flags keeps every bit outside the five flags as it was.
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        if( immersive ) {
            // This snippet hides the system bars.
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    // prevent hiding of nav bar until user swipes down
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // This flag tells Android that our application can use the full screen
                    // including the area ordinarily used by the system bars
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the status and nav bars
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            // The user wants to see the system bars, so clear out any of these flags that
            // we've previously set.
            flags &= ~( View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN );
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Results for request codes other than 9001 are only logged after the super call.
     */
    @Override
    public final void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        ActionBarController.log( "onActivityResult requestCode " + requestCode + " responseCode " + responseCode );

        if( requestCode == 9001 ) {
            Logger logger = SignInIntents.LOGGER;
            Status failureStatus = Status.H;
            SignInResult result;
            // With no intent at all, the result has no account and carries Status.H.
            if (intent == null) {
                result = new SignInResult(null, failureStatus);
            } else {
                Status resultStatus = (Status) intent.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount resultAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
                // When there is no account, the status extra is used if present, else Status.H;
                // when there is an account, Status.F is used and the status extra is ignored.
                if (resultAccount == null) {
                    result = new SignInResult(null, resultStatus != null ? resultStatus : failureStatus);
                } else {
                    result = new SignInResult(resultAccount, Status.F);
                }
            }

            Status status = result.status;
            // A status.B of zero or less takes the signed-in branch; any positive value signs out
            // and shows the error.
            if( status.B <= 0 ) {
                // Signed in successfully, show authenticated UI.
                GoogleSignInAccount signedInAccount = result.account;
                onSignedIn( signedInAccount );
            } else {
                // The clients are cleared and the menu refreshed before the dialog appears.
                onSignedOut();
                String message = status.C;
                // The fallback message is used only in the log line; the dialog always shows the
                // generic sign-in error text.
                if( (message == null) || message.isEmpty() ) {
                    message = getString(R.string.play_services_sign_in_error);
                }

                ActionBarController.log( "onActivityResult error: " + message );
                AlertBuilder b = new AlertBuilder(this);
                b.setMessageText(getString(R.string.play_services_sign_in_error));
                AlertParams params = b.params;
                params.positiveButtonText = params.context.getText(android.R.string.ok);
                b.params.positiveButtonListener = null;

                b.create().show();
            }
        }
    }

    // Need to apply user's setting for color theme before calling setContentView
    // in onCreate
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // These values are read before setTheme and super.onCreate, and they are the baseline that
        // applySettingsChanges later compares against.
        colorThemeType = FiveHundredApplication.appPreferences.getColorThemeType();
        customBackgroundType = FiveHundredApplication.appPreferences.getCustomBackgroundType();
        deckBackType = FiveHundredApplication.appPreferences.getDeckBackType();
        deckFrontType = FiveHundredApplication.appPreferences.getDeckFrontType();
        // getColorThemeType must return non-null, since a switch on a null enum throws
        // NullPointerException; any value not listed gets the default AppTheme.
        switch( colorThemeType ) {
            case BLUE_GREEN_THEME:
                setTheme(R.style.BlueGreenAppTheme);
                break;
            case BLUE_THEME:
                setTheme(R.style.BlueAppTheme);
                break;
            case PURPLE_BLUE_THEME:
                setTheme(R.style.PurpleBlueAppTheme);
                break;
            case BLUE_PURPLE_THEME:
                setTheme(R.style.BluePurpleAppTheme);
                break;
            case PURPLE_THEME:
                setTheme(R.style.PurpleAppTheme);
                break;
            case PURPLE_RED_THEME:
                setTheme(R.style.PurpleRedAppTheme);
                break;
            case BROWN_RED_THEME:
                setTheme(R.style.BrownRedAppTheme);
                break;
            case BROWN_THEME:
                setTheme(R.style.BrownAppTheme);
                break;
            case BROWN_GREEN_THEME:
                setTheme(R.style.BrownGreenAppTheme);
                break;
            case INDIGO_THEME:
                setTheme(R.style.IndigoAppTheme);
                break;
            case TEAL_THEME:
                setTheme(R.style.TealAppTheme);
                break;
            case DARK_BROWN_THEME:
                setTheme(R.style.DarkBrownAppTheme);
                break;
            case BLACK_THEME:
                setTheme(R.style.BlackAppTheme);
                break;
            default:
                setTheme(R.style.AppTheme);
                break;
        }

        // The super call comes after setTheme so that the chosen style is in place when views are
        // inflated.
        super.onCreate(savedInstanceState);

        ActionBarController.log( "onCreate" );
        // Only the wrapper is made here; onStart creates its MediaPlayer.
        soundPlayer = new SoundPlayer( this );
        // set audio stream type on the activity
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        GoogleSignInOptions signInOptions = GoogleSignInOptions.M;
        Preconditions.checkNotNull(signInOptions);
        // The scope set C is copied into a new HashSet, so the edits below leave
        // GoogleSignInOptions.M itself unchanged.
        HashSet hashSet = new HashSet<>(signInOptions.C);
        boolean zF = signInOptions.F;
        boolean zG = signInOptions.G;
        boolean zE = signInOptions.E;
        String stringH = signInOptions.H;
        Account account = signInOptions.D;
        String stringI = signInOptions.I;
        HashMap mapT0 = GoogleSignInOptions.t0(signInOptions.J);
        String stringK = signInOptions.K;
        // Scope O is removed only when scope P is also present; with P absent, O stays.
        if (hashSet.contains(GoogleSignInOptions.P)) {
            Scope scope = GoogleSignInOptions.O;
            if (hashSet.contains(scope)) {
                hashSet.remove(scope);
            }
        }
        // For example, with E true and no account, N is added even to an empty set; with E true,
        // an account set and no scopes, nothing is added.
        if (zE && (account == null || !hashSet.isEmpty())) {
            hashSet.add(GoogleSignInOptions.N);
        }
        // The rebuilt options go into a new client, which is stored for the silent sign-in in
        // onResume and for sign-out.
        signInClient = SignInClients.getClient(this,
                new GoogleSignInOptions(3, new ArrayList(hashSet), account, zE, zF, zG, stringH, stringI, mapT0, stringK));
        pendingRequests = new PendingRequestQueue(this);

        // observe the app-wide finished event
        FiveHundredApplication.instance.billingState.adsRemoved.observe(this, new BooleanObserver(this));

        // Posting to the main looper from onCreate means AdsRunnable runs after onCreate has
        // returned, and no sooner than 300 ms later.
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed( new AdsRunnable(this, 0), 300 );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;

        // Fetch width of current device screen as density-independent pixels (dp).
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density  = getResources().getDisplayMetrics().density;
        // For example, a width of 1080 px at density 3.0 gives 360 dp, which falls in the
        // under-440 band and allows 3 action items.
        float dpWidth  = outMetrics.widthPixels / density;

        // Determine how many menu items have an icon and should be shown on action bar
        int numberToShowAsAction;
        if (dpWidth < 360) {
            numberToShowAsAction = 2;
        } else if (dpWidth < 440) {
            numberToShowAsAction = 3;
        } else if (dpWidth < 520) {
            numberToShowAsAction = 4;
        } else if (dpWidth < 600) {
            numberToShowAsAction = 5;
        } else {
            numberToShowAsAction = 6;
        }

        // Loop through the menu items and always show those with an icon
        // as actions, until the maximum has been reached
        int shown = 0;
        // Only items with an icon count toward the limit. Items without an icon, and icon items
        // past the limit, keep the showAsAction value they came with.
        for (int i = 0; i < menu.size(); i++) {
            if (shown < numberToShowAsAction) {
                MenuItem item = menu.getItem(i);
                if (item.getIcon() != null) {
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    shown++;
                }
            }
        }

        // Sign-in shows only when signed out, sign-out only when signed in, and the games items
        // when signed in or when offerAchievements is true; all four also need Play Services.
        // Items missing from the menu are skipped.
        boolean signed_in = isSignedIn();
        if( optionsMenu != null ) {
            boolean play_services = isPlayServicesAvailable();
            if( optionsMenu.findItem( R.id.action_sign_in ) != null ) {
                optionsMenu.findItem(R.id.action_sign_in).
                        setVisible(play_services && !signed_in);
            }
            if( optionsMenu.findItem( R.id.action_sign_out ) != null ) {
                optionsMenu.findItem(R.id.action_sign_out).
                        setVisible(play_services && signed_in );
            }
            if( optionsMenu.findItem( R.id.action_achievements ) != null ) {
                optionsMenu.findItem(R.id.action_achievements).
                        setVisible(play_services && (signed_in || offerAchievements));
            }
            if( optionsMenu.findItem( R.id.action_leaderboards ) != null ) {
                optionsMenu.findItem(R.id.action_leaderboards).
                        setVisible(play_services && (signed_in || offerAchievements));
            }
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The flag is set after super.onDestroy returns, so isDestroyedOrFinishing reads false
        // during the super call unless the activity is finishing.
        destroyed = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sign_in) {
            Analytics.getInstance().logEvent("menu_play_services_sign_in");
            startSignInIntent();
            return true;
        }
        if (item.getItemId() == R.id.action_sign_out) {
            Analytics.getInstance().logEvent("menu_play_services_sign_out");
            ActionBarController.log("playServicesSignOut");

            // When not signed in, the item is still consumed and nothing happens. Otherwise the
            // sign-out result goes to GoogleSignInCallback 1 on the main executor, and the entry
            // is tracked against this activity.
            if (isSignedIn()) {
                PendingTask task = signInClient.signOut();
                GoogleSignInCallback listener = new GoogleSignInCallback(this, 1);
                CompletionListenerEntry entry = new CompletionListenerEntry((Executor) TaskExecutors.main, (com.google.android.gms.tasks.OnCompleteListener) listener);
                task.listeners.add(entry);
                ActivityTracker.of(this).track(entry);
                // Called after the listener is added so that a sign-out task that has already
                // finished still delivers its result.
                task.notifyIfComplete();
            }
            return true;
        }
        if (item.getItemId() == R.id.action_achievements) {
            Analytics.getInstance().logEvent("menu_play_services_achievements");
            // Success and failure of the intent call go to GoogleSignInCallback 2 and 3. While signed
            // out, the prompt is shown instead.
            if( isSignedIn() ) {
                ApiClient client = this.achievementsClient;
                CallBuilder options = CallBuilder.create();
                options.call = AchievementsIntentCall.INSTANCE;
                options.methodKey = 6601;
                // The returned task carries the outcome of the intent call, which the two
                // listeners below receive on the main executor.
                PendingTask task = client.doCall(0, options.build());
                GoogleSignInCallback listener = new GoogleSignInCallback(this, 2);
                MainThreadExecutor executor = TaskExecutors.main;
                task.addOnSuccessListener(executor, listener);
                task.addOnFailureListener(executor, new GoogleSignInCallback(this, 3));
            } else {
                showSignInPrompt();
            }

            return true;
        }
        if (item.getItemId() == R.id.action_leaderboards) {
            Analytics.getInstance().logEvent("menu_play_services_leaderboards");
            // Success and failure go to GoogleSignInCallback 4 and 5, in the same pattern as
            // achievements.
            if( isSignedIn() ) {
                ApiClient client = this.leaderboardsClient;
                CallBuilder options = CallBuilder.create();
                options.call = LeaderboardsIntentCall.INSTANCE;
                options.methodKey = 6630;
                PendingTask task = client.doCall(0, options.build());
                GoogleSignInCallback listener = new GoogleSignInCallback(this, 4);
                MainThreadExecutor executor = TaskExecutors.main;
                task.addOnSuccessListener(executor, listener);
                task.addOnFailureListener(executor, new GoogleSignInCallback(this, 5));
            } else {
                showSignInPrompt();
            }
            return true;
        }

        // Items not handled here go to the parent class.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPause() {
        super.onPause();

        ActionBarController.log( "onPause" );
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarController.log( "onResume" );

        // Record the current settings as custom keys
        GameOptionsStore settings = (GameOptionsStore) FiveHundredApplication.appPreferences;
        // Enum preferences are read through converters, with defaults taken from
        // GameOptionsStore.defaultOptions or Settings, so a missing key records the default value.
        ActionBarController.setCustomKey(settings.readEnumPreference("gameOverChoice", GameOptionsStore.defaultOptions.scoreMode, new ValueConverter(24)), "gameOverChoice");
        String handsToGameOver = Integer.toString(GameOptionsStore.defaultOptions.minBid);
        // The stored string is parsed and printed again, so "07" is recorded as "7". A string that
        // is not a number throws NumberFormatException here.
        ActionBarController.setCustomKey(Integer.toString(Integer.parseInt(settings.prefs.getString("handsToGameOver", handsToGameOver))), "handsToGameOver");
        String pointsToGameOver = Integer.toString(GameOptionsStore.defaultOptions.maxPoints);
        ActionBarController.setCustomKey(Integer.toString(Integer.parseInt(settings.prefs.getString("pointsToGameOver", pointsToGameOver))), "pointsToGameOver");
        ActionBarController.setCustomKey(settings.prefs.getString("playerComputerLevels", "3,3,3,3"), "playerComputerLevels");
        ActionBarController.setCustomKey(settings.getAdChoice(), "adChoice");
        ValueConverter viewHandsConverter = new ValueConverter(11);
        ActionBarController.setCustomKey(settings.readEnumPreference("viewHandsType", Settings.defaultViewHandsType, viewHandsConverter), "viewHandsType");
        ActionBarController.setCustomKey(settings.getAdConsentType(), "adConsentType");
        ActionBarController.setCustomKey(settings.getScaledPreference(0.4, 1, 10, "animationSpeedValue"), "animationSpeedValue");
        ActionBarController.setCustomKey(settings.getBiddingHintsType(), "biddingHintsType");
        ActionBarController.setCustomFlag("clickToDismissTrick", settings.prefs.getBoolean("clickToDismissTrick", false));
        ActionBarController.setCustomFlag("computerAlwaysAcceptsClaims", settings.prefs.getBoolean("computerAlwaysAcceptsClaims", false));
        ActionBarController.setCustomFlag("computerCanClaim", settings.prefs.getBoolean("computerCanClaim", true));
        ActionBarController.setCustomFlag("computerClaimsOnFirstTrick", settings.prefs.getBoolean("computerClaimsOnFirstTrick", false));
        ActionBarController.setCustomKey(settings.getHandDisplay(), "handDisplay");
        ActionBarController.setCustomFlag("immersiveMode", settings.prefs.getBoolean("immersiveMode", true));
        // The default for this flag is true only when the default play-out policy is
        // FINISH_EARLY_WHEN_DECIDED.
        boolean finishEarlyDefault = GameOptionsStore.defaultOptions.playOutPolicy == PlayOutPolicy.FINISH_EARLY_WHEN_DECIDED;
        ActionBarController.setCustomFlag("finishEarlyWhenDetermined", settings.prefs.getBoolean("finishEarlyWhenDetermined", finishEarlyDefault));
        ActionBarController.setCustomKey(settings.getPlayHints(), "playHintsType");
        ActionBarController.setCustomKey(settings.getScreenOrientation(), "screenOrientation");
        ActionBarController.setCustomKey(settings.getSelectCardMethod(), "selectCardMethod");
        ActionBarController.setCustomKey(settings.getColorThemeType(), "colorThemeType");
        ActionBarController.setCustomKey(settings.getCustomBackgroundType(), "customBackgroundType");
        ActionBarController.setCustomKey(settings.getDeckBackType(), "deckBackType");
        ActionBarController.setCustomKey(settings.getDeckFrontType(), "deckFrontType");
        ActionBarController.setCustomKey(settings.getCalnoLinMovementType(), "calnoLinMovementType");
        ActionBarController.setCustomFlag("calnoLinShowAllHands", settings.prefs.getBoolean("calnoLinShowAllHands", true));
        ActionBarController.setCustomFlag("showHintMenuItem", settings.prefs.getBoolean("showHintMenuItem", true));
        ActionBarController.setCustomFlag("showHandOver", settings.prefs.getBoolean("showHandOver", true));
        ActionBarController.setCustomFlag("showUndoMenuItem", settings.prefs.getBoolean("showUndoMenuItem", true));
        ActionBarController.setCustomKey(settings.getHighlightPlayableCards(), "highlightPlayableCards");
        ActionDispatcher rankSortConverter = new ActionDispatcher(0);
        ActionBarController.setCustomKey(settings.readEnumPreference("rankSortType", Settings.defaultRankSort, rankSortConverter), "rankSortType");
        ActionBarController.setCustomKey(settings.getSuitSortType(), "suitSortType");
        ActionBarController.setCustomKey(settings.getTrumpLocationType(), "trumpLocationType");
        ActionBarController.setCustomFlag("handSortingAlternateRedAndBlackSuits",
                settings.prefs.getBoolean("handSortingAlternateRedAndBlackSuits", false));
        ActionBarController.setCustomFlag("soundEffects", settings.prefs.getBoolean("soundEffects", true));
        ActionBarController.setCustomFlag("customDealSequence", settings.prefs.getBoolean("customDealSequence", false));
        ActionBarController.setCustomKey(settings.getAutoPlayChoice(), "autoPlayChoice");
        ValueConverter playAsDirectionConverter = new ValueConverter(13);
        ActionBarController.setCustomKey(settings.readEnumPreference("playAsDirectionType", Settings.defaultPlayAsDirection, playAsDirectionConverter), "playAsDirectionType");
        ValueConverter playCardIndicatorConverter = new ValueConverter(29);
        ActionBarController.setCustomKey(settings.readEnumPreference("playCardIndicatorType", Settings.defaultPlayCardIndicator, playCardIndicatorConverter), "playCardIndicatorType");
        ActionBarController.setCustomKey(settings.getAutomaticClaimType(), "automaticClaimType");
        ActionBarController.setCustomKey(settings.readEnumPreference("setLimitToGameOverType", GameOptionsStore.defaultOptions.bonusLevel, new ValueConverter(17)), "setLimitToGameOverType");
        ActionBarController.setCustomKey(settings.getGameType(), "gameType");
        GameOptions rules = GameOptionsStore.defaultOptions;
        ActionBarController.setCustomKey(settings.readEnumPreference("biddingType", rules.roundMode, new ActionDispatcher(18)), "biddingType");
        boolean highestJokerDefault = rules.allowsExtra;
        ActionBarController.setCustomFlag("highestJokerInKitty", settings.prefs.getBoolean("highestJokerInKitty", highestJokerDefault));
        ActionBarController.setCustomKey(settings.readEnumPreference("kittyType", rules.kittySize, new ActionDispatcher(5)), "kittyType");
        ActionBarController.setCustomKey(settings.readEnumPreference("defendingTeamTrickScoreType", rules.nullBidPoints, new ActionDispatcher(17)), "defendingTeamTrickScoreType");
        ActionBarController.setCustomKey(settings.readEnumPreference("mustBidToWinType", rules.defenderStop, new ActionDispatcher(14)), "mustBidToWinType");
        PlayVariant inkleDefault = rules.playVariant;
        PlayVariant inkle = PlayVariant.INKLE;
        boolean inkleByDefault = inkleDefault == inkle;
        // The stored boolean is turned into an enum and compared back, so the recorded flag equals
        // the stored value: true gives INKLE, which equals INKLE, so true is recorded. The default
        // comes from rules.playVariant.
        ActionBarController.setCustomFlag("inkleBids", (settings.prefs.getBoolean("inkleBids", inkleByDefault) ? inkle : PlayVariant.TO_PLAY) == inkle);
        ActionBarController.setCustomKey(settings.readEnumPreference("nulloAllowedType", rules.sevenTiming, new ActionDispatcher(23)), "nulloAllowedType");
        ActionBarController.setCustomKey(settings.readEnumPreference("nulloBidValueType", rules.bidPointLimit, new ActionDispatcher(7)), "nulloBidValueType");
        ActionBarController.setCustomKey(settings.readEnumPreference("nulloBidRankingType", rules.scoringMode, new ActionDispatcher(25)), "nulloBidRankingType");
        ActionBarController.setCustomKey(settings.readEnumPreference("openNulloAllowedType", rules.eightTiming, new ActionDispatcher(10)), "openNulloAllowedType");
        ActionBarController.setCustomKey(settings.readEnumPreference("openNulloType", rules.winningPoints, new ActionDispatcher(22)), "openNulloType");
        ActionBarController.setCustomKey(settings.readEnumPreference("openNulloBidRankingType", rules.tieBreakRule, new ActionDispatcher(24)), "openNulloBidRankingType");
        ActionBarController.setCustomKey(settings.readEnumPreference("takeAllTricksType", rules.eightOrLowerRule, new ActionDispatcher(19)), "takeAllTricksType");
        ActionBarController.setCustomFlag("showBidValue", settings.prefs.getBoolean("showBidValue", true));
        ActionBarController.setCustomKey(settings.readEnumPreference("jokerPlayDuringNulloType", rules.voidPlayRule, new ActionDispatcher(16)), "jokerPlayDuringNulloType");
        ActionBarController.setCustomKey(settings.readEnumPreference("jokerLeadDuringNotrumpType", rules.declareRule, new ActionDispatcher(15)), "jokerLeadDuringNotrumpType");
        ActionBarController.setCustomKey(settings.readEnumPreference("initialLeadType", rules.startingPlayer, new ActionDispatcher(21)), "initialLeadType");
        YesNoChoice raiseOwnBidDefault = rules.bidderChooses;
        YesNoChoice raiseOwnBidYes = YesNoChoice.YES;
        boolean raiseOwnBidByDefault = raiseOwnBidDefault == raiseOwnBidYes;
        ActionBarController.setCustomFlag("raiseOwnBid", (settings.prefs.getBoolean("raiseOwnBid", raiseOwnBidByDefault) ? raiseOwnBidYes : YesNoChoice.NO) == raiseOwnBidYes);
        ActionBarController.setCustomKey(settings.readEnumPreference("reenterBiddingType", rules.bidChangeRule, new ActionDispatcher(13)), "reenterBiddingType");
        AllPassRule stickTheDealerDefault = rules.misdealRule;
        AllPassRule stickTheDealer = AllPassRule.STICK_THE_DEALER;
        boolean stickTheDealerByDefault = stickTheDealerDefault == stickTheDealer;
        ActionBarController.setCustomFlag("stickTheDealer", (settings.prefs.getBoolean("stickTheDealer", stickTheDealerByDefault) ? stickTheDealer : AllPassRule.PASS_OUT) == stickTheDealer);
        ActionBarController.setCustomKey(settings.readEnumPreference("notrumpType", rules.jokerStyle, new ActionDispatcher(12)), "notrumpType");
        SixNoTrumpRule sixNotrumpDefault = rules.sixNoTrumpRule;
        SixNoTrumpRule sixNotrumpShowsJoker = SixNoTrumpRule.SIX_NOTRUMP_SHOWS_JOKER;
        boolean sixNotrumpByDefault = sixNotrumpDefault == sixNotrumpShowsJoker;
        ActionBarController.setCustomFlag("sixNotrumpShowsJoker", (settings.prefs.getBoolean("sixNotrumpShowsJoker", sixNotrumpByDefault) ? sixNotrumpShowsJoker : SixNoTrumpRule.DISABLED) == sixNotrumpShowsJoker);
        ActionBarController.setCustomKey(settings.readEnumPreference("nulloWithKittyType", rules.kittyUsage, new ActionDispatcher(4)), "nulloWithKittyType");
        ActionBarController.setCustomKey(settings.readEnumPreference("misdealType", rules.noAcesRule, new ActionDispatcher(6)), "misdealType");
        ActionBarController.setCustomKey(settings.readEnumPreference("minimumBidType", rules.minimumBid, new ActionDispatcher(9)), "minimumBidType");
        ActionBarController.setCustomKey(settings.readEnumPreference("whenSetType", rules.bidPointsRule, new ActionDispatcher(11)), "whenSetType");
        ActionBarController.setCustomKey(settings.readEnumPreference("scoringTableType", rules.scoreSheetStyle, new ActionDispatcher(20)), "scoringTableType");

        // check for the latest logged in account
        GoogleSignInClient signInClient = this.signInClient;
        ApiConnection apiConnection = signInClient.connection;
        Context context = signInClient.context;
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) signInClient.options;
        // Only an f() result of 3 sets this, and it sends the code below down the no-account
        // branch.
        int noImplementation = signInClient.f() == 3 ? 1 : 0;
        Logger logger = SignInIntents.LOGGER;
        logger.b("silentSignIn()");
        logger.b("getEligibleSavedSignInResult()");
        Preconditions.checkNotNull(googleSignInOptions);
        // The saved options and the account are read from the store under its lock.
        SignInStore store = SignInStore.getInstance(context);
        GoogleSignInOptions savedOptions;
        synchronized (store) {
            savedOptions = store.options;
        }
        BitmapDrawable drawable = null;
        SignInResult savedResult;
        if (savedOptions != null) {
            Account savedAccount = savedOptions.D;
            Account requestedAccount = googleSignInOptions.D;
            // A saved result is reused only when the saved and requested accounts match or are
            // both null, requested F is false, requested E is false or both E flags are set with
            // equal H values, and the saved scopes include every requested scope.
            if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount)) && !googleSignInOptions.F && ((!googleSignInOptions.E
                    || savedOptions.E && ObjectCompare.areEqual(googleSignInOptions.H, savedOptions.H))
                    && new HashSet<>(new ArrayList(savedOptions.C)).containsAll(new HashSet<>(new ArrayList(googleSignInOptions.C))))) {
                SignInStore accountStore = SignInStore.getInstance(context);
                GoogleSignInAccount lastAccount;
                synchronized (accountStore) {
                    lastAccount = accountStore.account;
                }
                if (lastAccount != null && System.currentTimeMillis() / 1000L < lastAccount.I + -300L) {
                    savedResult = new SignInResult(lastAccount, Status.F);
                } else {
                    savedResult = null;
                }
            } else {
                savedResult = null;
            }
        } else {
            savedResult = null;
        }
        GoogleSignInPending pending;
        // A usable saved result, or the no-account status in the f() == 3 case, is placed in an
        // already-set StatusResult. Only the last branch queues a SilentSignInCall on the
        // connection's dispatcher.
        if (savedResult != null) {
            logger.b("Eligible saved sign in result found");
            BasePendingResult pendingResultB = new StatusResult(apiConnection, 1);
            pendingResultB.C(savedResult);
            pending = new GoogleSignInPending(pendingResultB);
        } else if (noImplementation != 0) {
            SignInResult noAccountResult = new SignInResult(null, new Status(4, null, null, null));
            BasePendingResult pendingResult = new StatusResult(apiConnection, 1);
            pendingResult.C(noAccountResult);
            pending = new GoogleSignInPending(pendingResult);
        } else {
            // attempt a silent sign-in
            logger.b("trySilentSignIn()");
            SilentSignInCall silentSignInCall = new SilentSignInCall(apiConnection, context, googleSignInOptions);
            apiConnection.dispatcher.enqueue(0, silentSignInCall);
            pending = new GoogleSignInPending(silentSignInCall);
        }

        ResultCodec resultCodec = GoogleSignInClient.k;
        TaskSource taskCompletionSource = new TaskSource();
        // The pending result is bridged into a task through RESULT_CODEC, so the outcome reaches
        // GoogleSignInCallback 0 through the same listener path as the sign-out task.
        pending.addStatusListener(new TaskBridge(pending, taskCompletionSource, resultCodec));
        // Both result paths end in the task of this TaskSource, so a single listener handles all
        // three branches.
        PendingTask task = taskCompletionSource.task;

        // Get the result of the call
        GoogleSignInCallback listener = new GoogleSignInCallback(this, 0);
        CompletionListenerEntry entry = new CompletionListenerEntry((Executor) TaskExecutors.main, (com.google.android.gms.tasks.OnCompleteListener) listener);
        task.listeners.add(entry);
        ActivityTracker.of(this).track(entry);
        // The listener is added before this call so that an already-completed task, as in the
        // saved-result branch, still reaches GoogleSignInCallback 0.
        task.notifyIfComplete();

        // Immersive mode is applied again on each resume.
        applyImmersiveMode();

        Settings appSettings = FiveHundredApplication.appPreferences;
        // getScreenOrientation() must have an entry in orientationOptions. A missing key gives null, and
        // unboxing it for setRequestedOrientation throws NullPointerException.
        setRequestedOrientation((Integer) Settings.orientationOptions.get(appSettings.getScreenOrientation()));

        // Running this on every resume lets changes made on another screen take effect, either by
        // recreating the activity or by updating ads, once this screen is shown again.
        applySettingsChanges();

        // load custom image if it exists
        if( FiveHundredApplication.appPreferences.getCustomBackgroundType() == CustomBackgroundType.USE_CUSTOM_IMAGE ) {
            // The custom background is read from the app's private files directory.
            File file = new File(getFilesDir().getAbsolutePath(), "color_list_custom");
            try {
                FileInputStream fis = new FileInputStream(file);
                // Computing the sample size uses up this first stream, so it is closed and a
                // second stream is opened to decode the bitmap.
                int sampleSize = CardListCodec.computeSampleSize(this, fis);
                fis.close();
                // get device DPI
                int deviceDpi = getResources().getDisplayMetrics().densityDpi;
                // Below 240 dpi the factor is 1.0; otherwise it is dpi divided by 160, capped at
                // 2.0. For example, 480 dpi gives 3.0, which is capped to 2.0, so a sample size of
                // 2 becomes 4. At 320 dpi the factor is exactly 2.0.
                double dpiFactor;
                if( deviceDpi < DisplayMetrics.DENSITY_HIGH ) {
                    dpiFactor = 1.0;
                } else {
                    dpiFactor = (double) deviceDpi / (double)DisplayMetrics.DENSITY_DEFAULT;
                    if( dpiFactor > 2.0 ) {
                        dpiFactor = 2.0;
                    }
                }
                sampleSize = (int)(sampleSize * dpiFactor);
                InputStream bitmapStream = new FileInputStream(file);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                Bitmap b = BitmapFactory.decodeStream( bitmapStream, null, options );
                bitmapStream.close();
                drawable = new BitmapDrawable(getResources(), b);
            } catch( IOException e ) {
            }
            // The view is looked up by id and skipped when the layout has none.
            ImageView imageView = (ImageView) findViewById(R.id.background_image_view);
            if( imageView != null ) {
                imageView.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        ActionBarController.log( "onStart" );

        // Create the media player with sonification audio attributes
        SoundPlayer player = soundPlayer;
        // player exists only between onStart and onStop. onStop releases it and sets it to
        // null, so onStop relies on onStart having run.
        player.player = new MediaPlayer();
        // The player is tagged as sonification so that the system treats its output as short sound
        // effects.
        player.player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActionBarController.log( "onStop" );

        SoundPlayer player = soundPlayer;
        // reset then release frees the player, and clearing the field means the next onStart has
        // to create a new one.
        player.player.reset();
        player.player.release();
        player.player = null;
    }

    // Reapply immersive mode when the window gains focus
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            applyImmersiveMode();
        }
    }

    // Adjust toolbar height if using landscape mode
    public final void adjustToolbarHeight( Toolbar toolbar ) {
        // Orientation is read from the application context's configuration, not from this
        // activity's resources.
        Context context = FiveHundredApplication.instance.getApplicationContext();
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            TypedArray styledAttributes = getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.actionBarSize});
            // getDimensionPixelSize returns -1 if the theme has no value for actionBarSize. The
            // toolbar is then set to 85 percent of that value, so 168 px becomes 142 after
            // truncating 142.8.
            int defaultActionBarSize = styledAttributes.getDimensionPixelSize(0, -1);
            styledAttributes.recycle();
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            int h = (int) (defaultActionBarSize * 0.85 );
            params.height = h;
            toolbar.setLayoutParams(params);

            View progressView = findViewById(R.id.progress_spinner);
            if( progressView != null ) {
                // also make button region smaller
                int totalPadding = h - (defaultActionBarSize - (progressView.getPaddingTop() * 2));
                int padding = totalPadding > 0 ? totalPadding/4 : 0;
                progressView.setPadding(progressView.getPaddingLeft(),
                        padding,
                        progressView.getPaddingRight(),
                        padding);
            }
        }
    }

    // Recreate the activity if theme, background or deck settings changed,
    // and update ads if the ad choice changed
    public void applySettingsChanges() {
        // Each check compares enum values by identity with the values read in onCreate. One change
        // is enough to recreate the activity, and the new onCreate takes a fresh snapshot.
        if( FiveHundredApplication.appPreferences.getColorThemeType() != colorThemeType ) {
            // Restart current activity to force change in color theme
            recreate();
        }

        if( FiveHundredApplication.appPreferences.getCustomBackgroundType() != customBackgroundType ) {
            // Restart current activity to force change in background
            recreate();
        }

        if( FiveHundredApplication.appPreferences.getDeckBackType() != deckBackType ) {
            // Restart current activity to force change in deck back image
            recreate();
        }

        if( FiveHundredApplication.appPreferences.getDeckFrontType() != deckFrontType ) {
            // Restart current activity to force change in deck front image
            recreate();
        }

        // Ads change only when the choice differs from the last one applied and ads are enabled.
        // lastAdChoice is updated only when consent is OBTAINED or NOT_REQUIRED, so without
        // consent the change is checked again on every call.
        if( ( FiveHundredApplication.appPreferences.getAdChoice() != lastAdChoice ) && adsEnabled ) {
            Settings settings = FiveHundredApplication.appPreferences;
            if ((settings.getAdConsentType() == AdConsentStatus.OBTAINED) || (settings.getAdConsentType() == AdConsentStatus.NOT_REQUIRED)) {
                Settings currentSettings = FiveHundredApplication.appPreferences;
                AdType adChoice = currentSettings.getAdChoice();
                boolean bannerAdChoice = false;
                // Every listed choice other than REMOVE_ADS builds a new interstitialAd. REMOVE_ADS
                // only drops the reference, and values not listed change nothing.
                switch (adChoice) {
                    case REWARDED_VIDEO_ALWAYS_SHOW:
                    case REWARDED_VIDEO:
                    case BANNER:
                    case INTERSTITIAL:
                    case INTERSTITIAL_WITH_AUDIO:
                        bannerAdChoice = true;
                        break;
                    case REMOVE_ADS:
                        interstitialAd = null;
                        break;
                    default:
                        break;
                }
                if( bannerAdChoice ) {
                    // The new state is enabled and loaded before it replaces the previous
                    // interstitialAd.
                    InterstitialAdState n = new InterstitialAdState( this );
                    n.enabled = true;
                    n.load();
                    interstitialAd = n;
                }

                lastAdChoice = currentSettings.getAdChoice();
            }
        }
    }

    // Show prompt offering to sign-in
    public final void showSignInPrompt() {
        // The yes button goes to MultiActionClickListener with code 2 and this activity, and the
        // no button goes to DialogDismissListener with code 4.
        AlertBuilder b = new AlertBuilder(this);
        b.setTitle(R.string.offer_sign_in_title);
        b.setPositiveButton(R.string.generic_yes,
                new MultiActionClickListener( 2, this ));
        b.setNegativeButton(R.string.generic_no, new DialogDismissListener(4) );
        b.setMessage(R.string.offer_sign_in_prompt);
        b.create().show();
    }

}
