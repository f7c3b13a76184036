// Stand-in for AndroidX Preference.SummaryProvider (as the code names it).
package settings;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence provideSummary(Preference preference);
}
