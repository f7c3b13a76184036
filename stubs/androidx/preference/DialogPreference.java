// Stand-in for AndroidX DialogPreference: a preference whose value is chosen in a dialog, which
// the settings fragment opens (onDisplayPreferenceDialog).
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class DialogPreference extends Preference {
    public DialogPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
