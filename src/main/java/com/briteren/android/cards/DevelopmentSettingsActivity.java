/*
 * Shows a settings screen built from the development_preferences XML: onCreate lays out the shared
 * toolbar page and then puts one MySettingsFragment into its content container, where the fragment
 * fills itself from that resource.
 */
package com.briteren.android.cards;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.bridge.ActivityBase;

import com.briteren.android.fivehundred.R;

import preferencebase.BasePreferenceFragment;

public class DevelopmentSettingsActivity extends ActivityBase {

    public static class MySettingsFragment extends BasePreferenceFragment {

        @Override
        public final void onCreatePreferences(String rootKey) {
            // rootKey is passed through so the fragment shows either the whole preference tree
            // (null) or only the subscreen under that key.
            setPreferencesFromResource(R.xml.development_preferences, rootKey);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_toolbar_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setToolbar(toolbar);
        // Show the settings fragment in the content container.
        FragmentManager fragmentManager = mFragments.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // Replace removes any fragment already in the container before adding the new one.
        transaction.replace(R.id.content_container, new MySettingsFragment(), null);
        transaction.commit();
    }
}
