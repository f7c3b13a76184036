/*
 * A view that pairs an icon with a text label, inflated from icon_label_view. The icon and label
 * come from XML attributes at construction and can be replaced through the two setters. The
 * label's font size is scaled to the view's width whenever its size changes.
 */
package com.briteren.android.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteren.android.fivehundred.R;

import res.IconLabelStyleable;

public class IconLabelView extends FrameLayout {

    public ImageView iconImageView;
    public TextView labelTextView;

    public IconLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(getContext(), R.layout.icon_label_view, this);

        if (attributeSet != null) {
            // Index 0 of IconLabelStyleable.ATTRS is read as the icon and index 1 as the label;
            // the finally block recycles the TypedArray even if a read throws.
            TypedArray a = context.obtainStyledAttributes(attributeSet, IconLabelStyleable.ATTRS,
                    0, 0);
            String label;
            Drawable icon;
            try {
                label = a.getString(1);
                icon = a.getDrawable(0);
            } finally {
                a.recycle();
            }

            // The child fields are assigned only here, so the setters and onSizeChanged rely on
            // the view having been built with attributes.
            iconImageView = (ImageView) findViewById(R.id.icon_label_image_view);
            labelTextView = (TextView) findViewById(R.id.icon_label_text_view);
            setText(label);
            setImageDrawable(icon);
        }
    }

    public void setImageDrawable(Drawable icon) {
        iconImageView.setImageDrawable(icon);
    }

    public void setText(String label) {
        labelTextView.setText(label);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Text size is 19.9 percent of the width in pixels, e.g. a 200 px wide view gets 39.8 px
        // text. requestLayout is posted so it runs after the current layout pass.
        float fontSize = (float) (w * 0.199);
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        labelTextView.post(() -> labelTextView.requestLayout());
    }
}
