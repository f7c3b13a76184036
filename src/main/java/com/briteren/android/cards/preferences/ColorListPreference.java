/*
 * A theme list preference that shows a colored square for the stored theme in its widget area. It
 * disables reserved icon space and sets a summary provider. getThemeDrawable maps each listed
 * ThemeId to its square drawable and is public and static, so other code can reuse the same
 * mapping.
 */
package com.briteren.android.cards.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.ListPreference;

import com.briteren.android.fivehundred.R;

import app.ui.ActionDispatcher;
import app.ui.ThemeId;

import preferencebase.PreferenceHolder;

/**
 * ColorListPreference extends ListPreference to add a color square
 * corresponding to the selected theme
 */
public class ColorListPreference extends ListPreference {
    public ColorListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPreference();
    }

    public ColorListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public ColorListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPreference();
    }

    /**
     * All three constructors end here, so each instance gets the square widget layout whichever
     * inflation path created it.
     */
    public final void initPreference() {
        mWidgetLayoutResId = R.layout.color_list_preference_widget;
        // The flag is cleared and i() called only when it was set, which avoids a needless call
        // when no icon space was reserved.
        if (mIconSpaceReserved) {
            mIconSpaceReserved = false;
            i();
        }

        mSummaryProvider = new ActionDispatcher(3);
        i();
    }

    @Override
    public final void onBindViewHolder(PreferenceHolder holder) {
        super.onBindViewHolder(holder);
        ImageView square = (ImageView) holder.findViewById(R.id.widget_square);
        // The persisted string is read rather than a cached field. With nothing stored it is null
        // and the green theme is shown; any other value must be an exact ThemeId name, or valueOf
        // throws.
        String currentValue = getPersistedString(null);
        ThemeId theme = (currentValue == null) ? ThemeId.GREEN_THEME : ThemeId.valueOf(currentValue);
        int drawableId = getThemeDrawable(theme);
        square.setImageResource(drawableId);
    }

    /**
     * Each of the fourteen listed themes has its own rectangle drawable. For example, BLUE_THEME
     * returns R.drawable.color_list_preference_blue_theme_rectangle.
     */
    public static int getThemeDrawable(ThemeId theme) {
        int drawableId;
        switch (theme) {
            case TEAL_THEME:
                drawableId = R.drawable.color_list_preference_teal_theme_rectangle;
                break;
            case GREEN_THEME:
                drawableId = R.drawable.color_list_preference_green_theme_rectangle;
                break;
            case BROWN_GREEN_THEME:
                drawableId = R.drawable.color_list_preference_brown_green_theme_rectangle;
                break;
            case BROWN_THEME:
                drawableId = R.drawable.color_list_preference_brown_theme_rectangle;
                break;
            case BROWN_RED_THEME:
                drawableId = R.drawable.color_list_preference_brown_red_theme_rectangle;
                break;
            case PURPLE_RED_THEME:
                drawableId = R.drawable.color_list_preference_purple_red_theme_rectangle;
                break;
            case PURPLE_THEME:
                drawableId = R.drawable.color_list_preference_purple_theme_rectangle;
                break;
            case BLUE_PURPLE_THEME:
                drawableId = R.drawable.color_list_preference_blue_purple_theme_rectangle;
                break;
            case PURPLE_BLUE_THEME:
                drawableId = R.drawable.color_list_preference_purple_blue_theme_rectangle;
                break;
            case BLUE_THEME:
                drawableId = R.drawable.color_list_preference_blue_theme_rectangle;
                break;
            case BLUE_GREEN_THEME:
                drawableId = R.drawable.color_list_preference_blue_green_theme_rectangle;
                break;
            case INDIGO_THEME:
                drawableId = R.drawable.color_list_preference_indigo_theme_rectangle;
                break;
            case DARK_BROWN_THEME:
                drawableId = R.drawable.color_list_preference_dark_brown_theme_rectangle;
                break;
            case BLACK_THEME:
                drawableId = R.drawable.color_list_preference_black_theme_rectangle;
                break;
            // A ThemeId without a case here throws, so any new theme needs a matching branch and
            // drawable.
            default:
                throw new IllegalStateException();
        }

        return drawableId;
    }
}
