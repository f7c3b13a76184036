/*
 * Wraps a context in a theme overlay read from the view's attributes and style. It applies the
 * view's own theme attribute to that wrapper, or returns the context unchanged when there is no
 * overlay or it is already applied.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.briteren.android.fivehundred.R;

import themes.ThemedContextWrapper;

/**
 * Wraps a context with the theme overlay given in the attributes, if there is one, and applies
 * the theme set as an attribute to the wrapper.
 */
public abstract class ThemeOverlays {

    public static final int[] themeAttrs = {
        android.R.attr.theme, R.attr.theme,
    };

    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay was set, and the context is returned as is.
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // Skips wrapping a context that already carries this exact overlay, so nesting calls does
        // not stack it twice.
        boolean alreadyWrapped = context instanceof ThemedContextWrapper
                && ((ThemedContextWrapper) context).themeResource == themeOverlayId;

        if (themeOverlayId != 0 && !alreadyWrapped) {
            ThemedContextWrapper wrapper = new ThemedContextWrapper(context, themeOverlayId);

            // The theme attributes are read through the original context, not the new wrapper.
            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeId = a.getResourceId(0, 0);
            int themeId = a.getResourceId(1, 0);
            a.recycle();
            // android:theme takes precedence over app:theme.
            if (androidThemeId == 0) {
                androidThemeId = themeId;
            }

            // With neither theme attribute set, the wrapper keeps only the overlay.
            if (androidThemeId != 0) {
                wrapper.getTheme().applyStyle(androidThemeId, true);
            }
            return wrapper;
        }
        return context;
    }
}
