// Stand-in for AndroidX PreferenceFragmentCompat (as the code names it; also
// preference.BasePreferenceFragment), on a framework ListView: a screen of preferences inflated
// from res/xml. A click opens the preference's fragment through the activity (SubScreenHost), its
// dialog (onDisplayPreferenceDialog), or runs its onClick.
package preferencebase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.EditTextPreferenceDialog;
import androidx.preference.ListPreference;
import androidx.preference.ListPreferenceDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public abstract class BasePreferenceFragment extends Fragment {
    public static final String ARG_PREFERENCE_ROOT = "androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT";
    private static final String DIALOG_FRAGMENT_TAG = "androidx.preference.PreferenceFragment.DIALOG";

    public PreferenceManager preferenceManager;
    private PreferenceScreen screen;

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(requireContext());
        onCreatePreferences(mArguments == null ? null : mArguments.getString(ARG_PREFERENCE_ROOT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        if (screen != null) {
            PreferenceListAdapter adapter = new PreferenceListAdapter(screen);
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> onPreferenceTreeClick(adapter.getItem(position)));
        }
        return list;
    }

    public PreferenceScreen getPreferenceScreen() {
        return screen;
    }

    public void setPreferencesFromResource(int preferencesResId, String rootKey) {
        PreferenceScreen inflated = preferenceManager.inflateFromResource(preferencesResId, null);
        Preference root = rootKey == null ? inflated : inflated.findPreference(rootKey);
        if (!(root instanceof PreferenceScreen)) {
            throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
        }
        screen = (PreferenceScreen) root;
    }

    public void addPreferencesFromResource(int preferencesResId) {
        screen = preferenceManager.inflateFromResource(preferencesResId, screen);
    }

    public Preference findPreference(CharSequence key) {
        return screen == null ? null : screen.findPreference(key);
    }

    /** The default dialogs: a list for a ListPreference, a text field for an EditTextPreference. */
    public void onDisplayPreferenceDialog(Preference preference) {
        if (mFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG) != null) {
            return;
        }
        BasePreferenceDialogFragment fragment;
        // Only ListPreference and EditTextPreference get dialogs here; AndroidX also shows
        // MultiSelectListPreference, and first lets a callback fragment or the activity show the
        // dialog.
        if (preference instanceof ListPreference) {
            fragment = new ListPreferenceDialog();
        } else if (preference instanceof EditTextPreference) {
            fragment = new EditTextPreferenceDialog();
        } else {
            throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                    + preference.getClass().getSimpleName());
        }
        Bundle args = new Bundle(1);
        args.putString("key", preference.mKey);
        fragment.setArguments(args);
        fragment.setTargetFragment(this);
        fragment.show(mFragmentManager, DIALOG_FRAGMENT_TAG);
    }

    public void onPreferenceTreeClick(Preference preference) {
        if (preference.mFragment != null) {
            // Nothing happens unless the activity is a SubScreenHost; AndroidX also offers the
            // click to its callback fragment first.
            if (getActivity() instanceof SubScreenHost) {
                ((SubScreenHost) getActivity()).showSubScreen(this, preference);
            }
        } else if (preference instanceof DialogPreference) {
            onDisplayPreferenceDialog(preference);
        } else {
            preference.performClick();
        }
    }
}
