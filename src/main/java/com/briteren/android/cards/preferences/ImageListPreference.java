/*
 * A list preference whose widget area shows an image for the current value. The drawable names
 * come once from a styled text-array attribute at construction. At bind time the current value's
 * index in the entry values picks the name, which is then resolved as a drawable resource in the
 * image view's package.
 */
package com.briteren.android.cards.preferences;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.ListPreference;

import com.briteren.android.fivehundred.R;

import java.util.Arrays;

import preferencebase.PreferenceHolder;

import styleable.PreferenceStyleables;

/**
 * ImageListPreference is a ListPreference extension that shows the image of the selected
 * value, with the drawable names read from a text array attribute in the same order
 * as the entry values
 */
public class ImageListPreference extends ListPreference {
    /**
     * Drawable names in the same order as the entry values u0, so equal indexes refer to the same
     * choice.
     */
    public String[] imageNames;

    public ImageListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public ImageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        //read attrs from xml
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, PreferenceStyleables.IMAGE_LIST_PREFERENCE, 0, 0);
        try {
            CharSequence[] images = typedArray.getTextArray(0);
            imageNames = new String[images.length];
            for (int i = 0; i < images.length; i++) {
                imageNames[i] = images[i].toString();
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading the array throws.
            typedArray.recycle();
        }

        mWidgetLayoutResId = R.layout.image_list_preference_widget_layout;
        if (mIconSpaceReserved) {
            mIconSpaceReserved = false;
            i();
        }
    }

    @Override
    public final void onBindViewHolder(PreferenceHolder holder) {
        super.onBindViewHolder(holder);
        String currentValue = this.v0;

        ImageView imageView = (ImageView) holder.findViewById(R.id.image);
        Context imageViewContext = imageView.getContext();
        Resources resources = imageViewContext.getResources();

        // A current value that is null or not in u0 falls back to index 0, so the first image is
        // shown. For example, values [a, b] with current "c" show imageNames[0].
        int index = Arrays.asList(u0).indexOf(currentValue);
        if (index == -1) {
            index = 0;
        }

        String resourceName = imageNames[index];
        // getIdentifier looks the name up among this package's drawables at run time and returns 0
        // when no drawable has that name.
        int drawableId = resources.getIdentifier(resourceName, "drawable", imageViewContext.getPackageName());
        imageView.setImageResource(drawableId);
    }
}
