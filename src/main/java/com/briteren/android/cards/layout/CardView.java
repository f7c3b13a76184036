/*
 * Shows one playing card as an image rotated and scaled by seat direction, with an optional oval
 * badge behind text. Card and direction come from XML attributes or setters, and every change goes
 * through setCardAndDirection to rebuild the drawable from CardDrawables. That rebuild is skipped
 * while the width is zero, so onSizeChanged rebuilds it again and also sizes the badge. onDraw
 * rebuilds the image matrix on each pass. setState tints the card with lighting colour filters,
 * either at once or animated.
 */
package com.briteren.android.cards.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import app.cards.CardDrawables;
import app.cards.CardHighlightState;
import app.cards.Highlight;
import cards.Card;
import options.CardDirections;
import app.bidding.GameOptionsStore;
import app.ui.CardFaceStyle;
import app.ui.DeckBackType;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * CardView acts like a traditional <code>ImageView</code> but specifically for drawing
 * cards.
 */
public class CardView extends AppCompatImageView {

    /**
     * Indexed by direction: 0 is 180°, 1 is -90°, 2 (the default) is upright and 3 is 90°. A
     * direction outside 0..3 throws ArrayIndexOutOfBoundsException in onDraw.
     */
    public static final float[] ROTATION_ANGLES = {180.f, -90.f, 0.f, 90.f};

    // initial card
    public Card card = Card.twoOfClubs;
    /**
     * Null until the first setState, which always applies because it only compares by reference.
     */
    public CardHighlightState state;

    /**
     * onDraw paints the badge only when this is non-empty.
     */
    public final String text = "";

    public Paint fillPaint;
    public Paint outlinePaint;
    public Paint textPaint;
    /**
     * Created in onSizeChanged and read by onDraw only for the badge.
     */
    public RectF ovalBounds;
    /**
     * Fixed, so only its YELLOW branch in initAttributes runs.
     */
    public final Highlight cardColor = Highlight.YELLOW;

    public boolean selected;
    public boolean selectable;

    public CardView(Context context) {
        super(context);
        // only called if created through code
        initAttributes(null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(attrs);
    }

    /**
     * Starts from the current filter's multiply colour, or -1 when no filter is set; a filter that
     * is not a LightingColorFilter fails the cast. ofArgb interpolates each channel separately,
     * and every frame installs a new LightingColorFilter with zero add.
     */
    public final void animateColorFilter(int toColorFilter) {

        final LightingColorFilter lighting = (LightingColorFilter) getColorFilter();
        int normalValue = -1;
        if (lighting != null) {
            normalValue = lighting.getColorMultiply();
        }
        ValueAnimator color = ValueAnimator.ofArgb(normalValue, toColorFilter);
        int ANIM_DURATION = 200;
        color.setDuration(FiveHundredApplication.appPreferences.scaleAnimationDuration(ANIM_DURATION, 50));
        color.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        int l = (Integer) animator.getAnimatedValue();
                        setColorFilter(new LightingColorFilter(l, 0));
                    }
                });
        color.start();
    }

    /**
     * A missing seatDirection attribute gives direction 2, and a missing card attribute keeps
     * twoOfClubs. TypedArray must be recycled once read.
     */
    public final void initAttributes(AttributeSet attrs) {
        setSoundEffectsEnabled(false);
        setScaleType(ImageView.ScaleType.MATRIX);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CardView);
            String value1;
            value1 = a.getString(R.styleable.CardView_seatDirection); // card direction
            direction = value1 == null ? 2 : CardDirections.BY_NAME.get(value1).intValue();
            String value2 = a.getString(R.styleable.CardView_card); // card value

            if (value2 != null) {
                card = Card.get(value2);
            }
            a.recycle();
        }
        // The view has no width during construction, so updateDrawable returns early here. The
        // first drawable arrives from onSizeChanged.
        this.setCardAndDirection(card, direction);
        // initPaints
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF000535);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32.f);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        switch (cardColor) {
            case GREEN:
                fillPaint.setColor(0xFF00F584);
                break;
            case YELLOW:
                fillPaint.setColor(0xFFFFCC00);
                break;
            case YELLOW_WITH_OUTLINE:
                fillPaint.setColor(0xFFFFCC00);
                outlinePaint.setColor(0xFF0021FF);
                break;
            case PURPLE:
                fillPaint.setColor(0xFFFF82EE);
                break;
            default:
                break;
        }
    }

    public final void setCardAndDirection(Card card, int cardDirection) {
        this.card = card;
        this.direction = cardDirection;
        updateDrawable();
    }

    /**
     * In the layout editor, faces come from CardDrawables.cardFaces with fixed style, blue back
     * and zero size. At runtime, faces come from GameOptionsStore.cardReplacements with preference
     * styles and the current view size.
     */
    public final void updateDrawable() {
        if (getWidth() == 0) {
            return;
        }
        Drawable drawable;
        if (isInEditMode()) {
            CardDrawables cardDrawables = CardDrawables.getInstance();
            app.cards.Card cardFace = (app.cards.Card) CardDrawables.cardFaces.get(card);
            drawable = cardDrawables.cardDrawable(getContext(), CardFaceStyle.DEFAULT, DeckBackType.BLUE, cardFace, 0, 0);
        } else {
            CardDrawables cardDrawables = CardDrawables.getInstance();
            final int cardWidth = getWidth();
            final int cardHeight = getHeight();
            CardFaceStyle style = FiveHundredApplication.appPreferences.getDeckFrontType();
            app.cards.Card cardFace = (app.cards.Card) GameOptionsStore.cardReplacements.get(card);
            drawable = cardDrawables.cardDrawable(getContext(), style, FiveHundredApplication.appPreferences.getDeckBackType(),
                    cardFace, cardWidth, cardHeight);
        }
        setImageDrawable(drawable);
    }

    public Card getCard() {
        return card;
    }

    public int direction = 2;

    public int getDirection() {
        return direction;
    }

    public CardHighlightState getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    /**
     * In portrait, the drawable is centred on the origin, rotated, scaled per axis and moved to
     * the view centre: a 100×150 drawable in a 200×300 view at direction 2 scales by 2 and centres
     * at (100, 150). Landscape swaps the intrinsic axes: at direction 1 the rotated bounds span x
     * −75..75 and y −50..50, and the translation by (75, 50) moves them to 0..150 × 0..100. A
     * 300×200 view then scales both axes by 2 to fill it.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        final int viewHeight = getHeight();
        final int viewWidth = getWidth();
        Drawable drawable = getDrawable();

        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();

            Matrix matrix = new Matrix();
            float rotationAngle = ROTATION_ANGLES[direction];

            if (viewHeight > viewWidth) {
                float scaleX = (float) viewWidth / intrinsicWidth;
                float scaleY = (float) viewHeight / intrinsicHeight;
                matrix.postTranslate(-intrinsicWidth / 2.f, -intrinsicHeight / 2.f);
                matrix.postRotate(rotationAngle);
                matrix.postScale(scaleX, scaleY);
                matrix.postTranslate(viewWidth / 2.f, viewHeight / 2.f);
            } else {
                float scaleX = (float) viewWidth / intrinsicHeight;
                float scaleY = (float) viewHeight / intrinsicWidth;
                matrix.postTranslate(-intrinsicWidth / 2.f, -intrinsicHeight / 2.f);
                matrix.postRotate(rotationAngle);
                matrix.postTranslate(intrinsicHeight / 2.f, intrinsicWidth / 2.f);
                matrix.postScale(scaleX, scaleY);
            }
            setImageMatrix(matrix);
        }
        super.onDraw(canvas);
        if (!text.isEmpty()) {
            canvas.drawOval(ovalBounds, fillPaint);
            if (cardColor == Highlight.YELLOW_WITH_OUTLINE) {
                canvas.drawOval(ovalBounds, outlinePaint);
            }
            float xPos = ovalBounds.centerX();
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyphs
            // vertically on the oval.
            float yPos = ovalBounds.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2.0f);
            canvas.drawText(text, xPos, yPos, textPaint);
        }
    }

        /**
         * MATCH_PARENT and WRAP_CONTENT are negative constants, so only an explicit pixel size in
         * the layout params can exceed the spec size.
         */
        @Override
        public final void onMeasure ( int widthMeasureSpec, int heightMeasureSpec){
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            width = Math.max(width, layoutParams.width);
            height = Math.max(height, layoutParams.height);
            setMeasuredDimension(width, height);
        }

        /**
         * Example for w=200, h=300: marginX = 0.03 × 500 = 15 and diameter = 40. Direction 2 puts
         * the oval at (15, 60), direction 1 at (60, 245) and direction 3 at (100, 15). Text size
         * is 26 and stroke width is 4.
         */
        @Override
        public final void onSizeChanged ( int w, int h,int oldw, int oldh){
            updateDrawable();
            float perCent = 0.03f;
            float marginX = perCent * (1.f * w + h);
            float marginY;
            // diameter of the oval behind the text
            float eigthPct = 0.08f;
            float circleDia = eigthPct * ((1.f * w + h));
            switch (direction) {
                case 1:
                    marginY = h - marginX - circleDia;
                    marginX = 4.f * marginX;
                    break;
                case 3:
                    marginY = marginX;
                    marginX = w - 4.f * marginX - circleDia;
                    break;
                default:
                    marginY = 4.f * marginX;
                    break;
            }
            textPaint.setTextSize(0.65f * circleDia);
            outlinePaint.setStrokeWidth(0.10f * circleDia);
            ovalBounds = new RectF(marginX, marginY, marginX + circleDia, marginY + circleDia);
        }

        /**
         * setCard keeps the current direction and setDirection keeps the current card; both
         * rebuild the drawable.
         */
        public void setCard (Card card){
            setCardAndDirection(card, direction);
        }

        public void setCardSelectable (boolean flag){
            this.selectable = flag;
        }

        public void setCardSelected ( boolean flag){
            this.selected = flag;
        }

        public void setDirection ( int d){
            setCardAndDirection(card, d);
        }

        /**
         * The animated states store their settled state, so setState(DIM) right after DIM_ANIMATE
         * is a no-op and does not cut the animation. NORMAL has no case and falls to default,
         * which clears the filter.
         */
        public void setState(CardHighlightState newState) {
            if (newState != state) {
                state = newState;
                switch (newState) {
                    case DIM:
                        this.setColorFilter(new LightingColorFilter(0xFFCCCCCC, 0));
                        break;
                    case EXTRA_DIM:
                        this.setColorFilter(new LightingColorFilter(0xFF666666, 0));
                        break;
                    case HOVER:
                        this.setColorFilter(new LightingColorFilter(0xFFFFFF60, 0));
                        break;
                    case DIM_ANIMATE:
                        state = CardHighlightState.DIM;
                        animateColorFilter(0xFFCCCCCC);
                        break;
                    case NORMAL_ANIMATE:
                        state = CardHighlightState.NORMAL;
                        animateColorFilter(0xFFFFFFFF);
                        break;
                    default:
                        this.clearColorFilter();
                        break;
                }
            }
        }
    }
