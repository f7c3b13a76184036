package res;

import com.briteren.android.fivehundred.R;

/**
 * IconLabelView's attributes: 0 the icon, 1 the label.
 */
public final class IconLabelStyleable {
    public static final int[] ATTRS = R.styleable.IconLabelView;
}
