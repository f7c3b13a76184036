// Stand-in for AndroidX PreferenceFragmentCompat.OnPreferenceStartFragmentCallback (as the code names it).
package preferencebase;

import androidx.preference.Preference;

public interface SubScreenHost {
    /** onPreferenceStartFragment: open the screen named by the preference's fragment. */
    void showSubScreen(BasePreferenceFragment caller, Preference preference);
}
