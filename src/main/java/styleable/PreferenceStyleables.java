package styleable;

import com.briteren.android.fivehundred.R;

/**
 * Attribute arrays of the app's custom preferences.
 */
public final class PreferenceStyleables {
    /** ImageListPreference: index 0 is the text array of drawable names. */
    public static final int[] IMAGE_LIST_PREFERENCE = R.styleable.ImageListPreference;
}
