/*
 * Hosts the settings screens in one container under a toolbar. The first creation shows
 * MainPreferencesFragment with the main title. Each sub screen requested through showSubScreen
 * replaces the container on the back stack and takes its preference's title. The title is saved
 * and restored across recreation, and a back stack listener is attached on each creation. Up pops
 * one screen, or closes the activity when none is left.
 */
package com.briteren.android.cards.preferences;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.briteren.android.fivehundred.R;

import app.bridge.ActivityBase;
import androidx.fragment.app.FragmentController;

import dialogs.PreferencesBackStackListener;

import java.util.ArrayList;

import preferencebase.BasePreferenceFragment;
import preferencebase.SubScreenHost;

/**
 * Main preferences UI
 */
public class MainPreferencesActivity extends ActivityBase implements SubScreenHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_toolbar_activity);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        FragmentController fragmentHost = mFragments;
        // Only first creation adds the main fragment. After recreation the fragment manager
        // restores its fragments itself, and only the saved title must be put back.
        if (savedInstanceState == null) {
            // show the main preferences screen
            FragmentManager fm = fragmentHost.getSupportFragmentManager();
            BackStackRecord trans = new BackStackRecord(fm);
            trans.replace(R.id.content_container, new MainPreferencesFragment(), null);
            trans.commit();
            setTitle(R.string.preference_screen_title);
        } else {
            setTitle(savedInstanceState.getCharSequence("ARG_TITLE"));
        }

        // The listener list is created lazily on the fragment manager and the listener is appended
        // directly. Each onCreate adds a new listener tied to the new activity instance.
        FragmentManager fragmentManager = fragmentHost.getSupportFragmentManager();
        PreferencesBackStackListener backStackListener = new PreferencesBackStackListener(this);
        if (fragmentManager.mBackStackChangeListeners == null) {
            fragmentManager.mBackStackChangeListeners = new ArrayList<>();
        }
        fragmentManager.mBackStackChangeListeners.add(backStackListener);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence("ARG_TITLE", getTitle());
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // go back to the previous preference screen if there is one, else close
        if (mFragments.getSupportFragmentManager().popBackStackImmediate(-1, 0)) {
            return true;
        }

        finish();
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void showSubScreen(BasePreferenceFragment fragment, Preference preference) {
        // The preference's own extras bundle is created if needed and passed as the arguments, so
        // the sub screen sees the extras set on that preference.
        if (preference.mExtras == null) {
            preference.mExtras = new Bundle();
        }

        Bundle args = preference.mExtras;
        FragmentController fragmentHost = mFragments;
        // preference.mFragment holds the class name of the sub screen, which the fragment factory
        // instantiates with this activity's class loader.
        Fragment subFragment = fragmentHost.getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), preference.mFragment);
        subFragment.setArguments(args);
        subFragment.setTargetFragment(fragment);
        FragmentManager fm = fragmentHost.getSupportFragmentManager();
        BackStackRecord trans = new BackStackRecord(fm);
        trans.replace(R.id.content_container, subFragment, null);
        // The same check and flag changes as adding to the back stack with a null name. That back
        // stack entry is what onSupportNavigateUp pops.
        if (!trans.mAllowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        trans.mAddToBackStack = true;
        trans.mName = null;
        trans.commit();
        // The title switches to the chosen preference's title, and onSaveInstanceState keeps it if
        // the activity is recreated.
        setTitle(preference.getTitle());
    }
}
