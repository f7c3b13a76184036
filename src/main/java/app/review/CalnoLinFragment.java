/*
 * Fragment that lets the user step back and forth through a played hand, drawing it through a
 * presenter supplied by the subclass. onCreate builds the presenter, places a centre-info child
 * fragment and, on re-creation, restores the phase and the review state saved in
 * onSaveInstanceState. Menu items and taps on the trick move the review one card or one trick at a
 * time, as read from the preferences. They also toggle whether every hand is shown and open the
 * play log. onResume points the table layout at this player's seat and redraws.
 */
package app.review;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cards.BaseTableLayout;
import app.game.ai.GameOptions;
import app.calnolin.Phase;
import app.calnolin.CalnoLinPresenter;
import analytics.Analytics;
import app.ui.PlayLogPromptFragment;
import app.ui.Settings;

import cards.Direction;

import com.briteren.android.cards.layout.TrickLayout;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import java.util.List;

/**
 * Base fragment for stepping through the play of a hand.
 */
public abstract class CalnoLinFragment extends Fragment {

    public ReviewPresenter presenter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Analytics.getInstance();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable the options menu
        if (!mHasMenu) {
            // The flag is set directly, and the activity menu is rebuilt only while the fragment
            // is added and visible.
            mHasMenu = true;
            if (isAdded() && !isHidden()) {
                mHost.mActivity.invalidateOptionsMenu();
            }
        }

        // The presenter must exist before the restore below, because setPhase and reviewState both
        // belong to it.
        this.presenter = createPresenter();
        // Runs on every creation, restored or not, so the centre container always gets a fresh
        // CenterInfoFragment.
        showBetweenHandsFragment();

        if (savedInstanceState != null) {
            // This reads the key written in onSaveInstanceState. If the key is missing, valueOf
            // gets null and throws. setPhase comes first because it creates the review state that
            // is then restored.
            presenter.setPhase(Phase.valueOf(savedInstanceState.getString("SAVED_INSTANCE_STATE_STATE_NAME")));
            presenter.reviewState.restoreState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.table_layout_double_row_hand, container, false);

        TrickLayout trickLayout = view.findViewById(R.id.trick);
        // A tap on the trick advances exactly like the forward menu item.
        trickLayout.setOnClickListener(v -> goForward());

        return view;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int menuId = menuItem.getItemId();

        MovementType movementType = FiveHundredApplication.appPreferences.getCalnoLinMovementType();
        if (menuId == R.id.action_backward) {
            Analytics.getInstance().logEvent("menu_play_review_backward");

            // At the start of the hand nothing moves, but the item still counts as handled.
            if (presenter.reviewState.canGoBack()) {
                presenter.reviewState.goBack(movementType);
                presenter.refresh();
            }
            return true;
        } else if (menuId == R.id.action_forward) {
            goForward();
            return true;
        } else if (menuId == R.id.action_movement_by_trick) {
            // Toggles the check mark and saves the matching type. No redraw is needed, because
            // each step reads the preference when it moves.
            menuItem.setChecked(!menuItem.isChecked());

            MovementType byTrick = menuItem.isChecked() ? MovementType.BY_TRICK : MovementType.BY_CARD;
            FiveHundredApplication.appPreferences.prefs.edit().putString("calnoLinMovementType", byTrick.toString()).apply();
            return true;
        } else if (menuId == R.id.action_view_hands) {
            menuItem.setChecked(!menuItem.isChecked());
            boolean showAllHands = menuItem.isChecked();

            // The refresh redraws the hands, since showHands reads this preference and hides the
            // other players' cards when it is false.
            FiveHundredApplication.appPreferences.prefs.edit().putBoolean("calnoLinShowAllHands", showAllHands).apply();
            presenter.refresh();
            return true;
        } else if (menuId == R.id.action_play_log) {
            List playLog = getPlayLog();
            ReviewPresenter lp = presenter;

            // This cast holds for presenters built here, because createPresenter returns a
            // CalnoLinPresenter.
            GameOptions gameOptions = ((CalnoLinPresenter) lp).data.gameOptions;
            PlayLogPromptFragment playLogPrompt = PlayLogPromptFragment.newInstance(gameOptions, null, playLog, FiveHundredApplication.appPreferences.getPlayerNames());

            FragmentManager fragmentManager = getChildFragmentManager();
            // Replaces whatever is in the info container. commitAllowingStateLoss does not throw
            // if the state has already been saved, but the change can be lost on restore.
            BackStackRecord ft = new BackStackRecord(fragmentManager);
            ft.replace(R.id.full_layout_info_fragment_container, playLogPrompt, "IndividualGameScoreFragment");
            ft.commitAllowingStateLoss();
            return true;
        }

        // Items not handled here return false, so other handlers may act on them.
        return false;
    }

    public abstract List getPlayLog();

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MovementType movementType = FiveHundredApplication.appPreferences.getCalnoLinMovementType();
        MenuItem actionMovementByTrick = menu.findItem(R.id.action_movement_by_trick);
        // Syncs both check marks with the saved preferences each time the menu is shown. The
        // default of true matches the one showHands uses.
        actionMovementByTrick.setChecked(movementType == MovementType.BY_TRICK);

        boolean showAllHands = FiveHundredApplication.appPreferences.prefs.getBoolean("calnoLinShowAllHands", true);
        MenuItem showHandsMenuItem = menu.findItem(R.id.action_view_hands);
        showHandsMenuItem.setChecked(showAllHands);
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // The player index is set before refresh so that the redraw treats the right seat as this
        // player's.
        getTableLayout().setMyPlayerIndex(getMyPlayerIndex());

        presenter.refresh();

        var myHandLayout = getTableLayout().getHandLayout(getMyPlayerIndex());
        // The hand display type is applied to this player's hand layout after the redraw.
        myHandLayout.setHandDisplayType(FiveHundredApplication.appPreferences.getHandDisplay());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onCreate; the review state writes its own state into
        // the same bundle.
        outState.putString("SAVED_INSTANCE_STATE_STATE_NAME", presenter.phase.toString());
        presenter.reviewState.saveState(outState);
    }

    public final BaseTableLayout getTableLayout() {
        // Searches the activity's views, not this fragment's own view, for the table layout.
        return (BaseTableLayout) getActivity().findViewById(R.id.table_layout);
    }

    public final int getMyPlayerIndex() {
        // An index passed in the arguments wins. Otherwise the saved direction preference, or its
        // default, is used and its ordinal serves as the player index.
        if (mArguments.containsKey("ARG_MY_PLAYER_INDEX")) {
            return mArguments.getInt("ARG_MY_PLAYER_INDEX");
        } else {
            final Settings prefs = FiveHundredApplication.appPreferences;
            return prefs.readEnumPreference("playAsDirectionType", Settings.defaultPlayAsDirection, Direction::valueOf).ordinal();
        }
    }

    public abstract CalnoLinPresenter createPresenter();

    public final void goForward() {
        // The movement type is read at each step, so a change from the menu applies to the next
        // move.
        MovementType movementType = FiveHundredApplication.appPreferences.getCalnoLinMovementType();
        // The event is logged even when the review is already at the end and cannot move.
        Analytics.getInstance().logEvent("menu_play_review_forward");

        if (presenter.reviewState.canGoForward()) {
            presenter.reviewState.goForward(movementType);
            presenter.refresh();
        }
    }

    public void showBetweenHandsFragment() {
        // Place the between hands info fragment in its container
        CenterInfoFragment betweenHandInfoFragment = new CenterInfoFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        BackStackRecord ft = new BackStackRecord(fragmentManager);
        ft.replace(R.id.between_hands_fragment_container, betweenHandInfoFragment, null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Public, static and with a no-argument constructor, so the fragment manager can re-create it
     * by reflection after a configuration change.
     */
    public static class CenterInfoFragment extends Fragment {

        public CenterInfoFragment() {
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Passes false so the inflater does not attach the view itself; the fragment manager
            // adds it to the container.
            return inflater.inflate(R.layout.play_review_center_info, container, false);
        }
    }
}
