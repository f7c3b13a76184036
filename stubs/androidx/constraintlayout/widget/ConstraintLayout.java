// Stand-in for AndroidX ConstraintLayout (as the code names it): each child is placed by its left,
// right, top and bottom constraints to the parent or to a sibling, with margins, bias, percent
// sizes and a dimension ratio.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.briteren.android.fivehundred.R;

/**
 * A reduced solver that reads only left, right, top and bottom constraints, with bias, percent
 * sizes and a ratio. Unlike ConstraintLayout, it has no start/end or baseline constraints, chains,
 * guidelines or barriers. onMeasure solves each child once, recursing into the siblings it is tied
 * to, and onLayout places children at the solved rectangles.
 */
public class ConstraintLayout extends ViewGroup {
    private static final int NONE = Integer.MIN_VALUE;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike ConstraintLayout, a WRAP_CONTENT parent is not shrunk to its children. Any
        // AT_MOST or EXACTLY spec gives the full size, and UNSPECIFIED gives the suggested
        // minimum.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumHeight() : MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).state = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            solve(getChildAt(i), width, height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.layout(lp.left, lp.top, lp.left + lp.solvedWidth, lp.top + lp.solvedHeight);
            }
        }
    }

    /** Sizes and places one child, solving the siblings it is constrained to first. */
    private void solve(View child, int width, int height) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp.state == 2) {
            return;
        }
        if (lp.state == 1) {
            throw new IllegalStateException("constraint cycle at view " + child.getId());
        }
        lp.state = 1;
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        int start = edge(lp.leftToLeft, lp.leftToRight, true, width, height);
        int end = edge(lp.rightToLeft, lp.rightToRight, true, width, height);
        int top = edge(lp.topToTop, lp.topToBottom, false, width, height);
        int bottom = edge(lp.bottomToTop, lp.bottomToBottom, false, width, height);
        if (start != NONE) start += lp.leftMargin;
        if (end != NONE) end -= lp.rightMargin;
        if (top != NONE) top += lp.topMargin;
        if (bottom != NONE) bottom -= lp.bottomMargin;
        int spanWidth = start != NONE && end != NONE ? end - start : innerWidth - lp.leftMargin - lp.rightMargin;
        int spanHeight = top != NONE && bottom != NONE ? bottom - top : innerHeight - lp.topMargin - lp.bottomMargin;

        int w = size(lp.width, lp.matchConstraintPercentWidth, innerWidth, spanWidth);
        int h = size(lp.height, lp.matchConstraintPercentHeight, innerHeight, spanHeight);
        float ratio = ratio(lp.dimensionRatio);
        if (ratio > 0) {
            if (lp.width == 0 && lp.height == 0) {
                if (w / ratio <= h) {
                    h = Math.round(w / ratio);
                } else {
                    w = Math.round(h * ratio);
                }
            } else if (lp.width == 0 && h >= 0) {
                w = Math.round(h * ratio);
            } else if (lp.height == 0 && w >= 0) {
                h = Math.round(w / ratio);
            }
        }
        // A GONE child keeps its sized width and height here, and its siblings still anchor to
        // them. ConstraintLayout treats a gone view as zero size.
        if (child.getVisibility() == GONE) {
            w = Math.max(w, 0);
            h = Math.max(h, 0);
        } else {
            // A negative size here is WRAP_CONTENT: the child measures itself within the span.
            child.measure(w >= 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(Math.max(spanWidth, 0), MeasureSpec.AT_MOST),
                    h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(Math.max(spanHeight, 0), MeasureSpec.AT_MOST));
            w = child.getMeasuredWidth();
            h = child.getMeasuredHeight();
        }
        if (lp.width == LayoutParams.MATCH_PARENT) {
            start = getPaddingLeft() + lp.leftMargin;
            end = NONE;
        }
        if (lp.height == LayoutParams.MATCH_PARENT) {
            top = getPaddingTop() + lp.topMargin;
            bottom = NONE;
        }
        lp.left = place(start, end, w, lp.horizontalBias, getPaddingLeft() + lp.leftMargin);
        lp.top = place(top, bottom, h, lp.verticalBias, getPaddingTop() + lp.topMargin);
        lp.solvedWidth = w;
        lp.solvedHeight = h;
        lp.state = 2;
    }

    /** The coordinate a side is tied to: the near or the far side of the parent or of a sibling. */
    private int edge(int toNear, int toFar, boolean horizontal, int width, int height) {
        int id = toNear != LayoutParams.UNSET ? toNear : toFar;
        boolean far = toNear == LayoutParams.UNSET;
        if (id == LayoutParams.UNSET) {
            return NONE;
        }
        if (id == LayoutParams.PARENT_ID) {
            if (horizontal) {
                return far ? width - getPaddingRight() : getPaddingLeft();
            }
            return far ? height - getPaddingBottom() : getPaddingTop();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View sibling = getChildAt(i);
            if (sibling.getId() == id) {
                solve(sibling, width, height);
                LayoutParams s = (LayoutParams) sibling.getLayoutParams();
                if (horizontal) {
                    return far ? s.left + s.solvedWidth : s.left;
                }
                return far ? s.top + s.solvedHeight : s.top;
            }
        }
        return NONE;
    }

    private static int size(int layoutSize, float percent, int inner, int span) {
        if (layoutSize > 0) {
            return layoutSize;
        }
        if (layoutSize == LayoutParams.MATCH_PARENT) {
            return inner;
        }
        if (layoutSize == 0) {
            return Math.max(percent > 0 ? Math.round(percent * inner) : span, 0);
        }
        return -1;
    }

    private static int place(int start, int end, int size, float bias, int fallback) {
        if (start != NONE && end != NONE) {
            return start + Math.round((end - start - size) * bias);
        }
        if (start != NONE) {
            return start;
        }
        if (end != NONE) {
            return end - size;
        }
        return fallback;
    }

    /** "W:H" (optionally after "W," or "H,") or a single number: width divided by height. */
    private static float ratio(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        int comma = text.indexOf(',');
        String value = comma >= 0 ? text.substring(comma + 1) : text;
        int colon = value.indexOf(':');
        try {
            if (colon < 0) {
                return Float.parseFloat(value);
            }
            float w = Float.parseFloat(value.substring(0, colon));
            float h = Float.parseFloat(value.substring(colon + 1));
            return w > 0 && h > 0 ? w / h : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        static final int PARENT_ID = 0;
        static final int UNSET = -1;

        public String dimensionRatio;

        int leftToLeft = UNSET;
        int leftToRight = UNSET;
        int rightToRight = UNSET;
        int rightToLeft = UNSET;
        int topToTop = UNSET;
        int topToBottom = UNSET;
        int bottomToBottom = UNSET;
        int bottomToTop = UNSET;
        float horizontalBias = 0.5f;
        float verticalBias = 0.5f;
        float matchConstraintPercentWidth = -1;
        float matchConstraintPercentHeight = -1;

        int state;
        int left;
        int top;
        int solvedWidth;
        int solvedHeight;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            leftToLeft = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf);
            leftToRight = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toRightOf);
            rightToRight = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintRight_toRightOf);
            rightToLeft = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintRight_toLeftOf);
            topToTop = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf);
            topToBottom = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf);
            bottomToBottom = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf);
            bottomToTop = target(a, R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf);
            horizontalBias = a.getFloat(R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias, 0.5f);
            verticalBias = a.getFloat(R.styleable.ConstraintLayout_Layout_layout_constraintVertical_bias, 0.5f);
            matchConstraintPercentWidth = a.getFloat(R.styleable.ConstraintLayout_Layout_layout_constraintWidth_percent, -1);
            matchConstraintPercentHeight = a.getFloat(R.styleable.ConstraintLayout_Layout_layout_constraintHeight_percent, -1);
            dimensionRatio = a.getString(R.styleable.ConstraintLayout_Layout_layout_constraintDimensionRatio);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** A sibling's id, or PARENT_ID for "parent", or UNSET. */
        private static int target(TypedArray a, int index) {
            int id = a.getResourceId(index, UNSET);
            return id != UNSET ? id : a.getInt(index, UNSET);
        }
    }
}
