// Stand-in for AndroidX ListPreference.SimpleSummaryProvider (as the code names it): the chosen entry.
package summary;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import settings.SummaryProvider;

public final class ValueSummaryProvider implements SummaryProvider {
    /** The shared instance, made on first use. */
    public static ValueSummaryProvider instance;

    @Override
    public CharSequence provideSummary(Preference preference) {
        CharSequence entry = ((ListPreference) preference).getEntry();
        return entry == null ? "" : entry;
    }
}
