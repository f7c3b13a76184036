package app.render;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

/**
 * Paints the large-font faces. text is a face code such as "TS" (rank then suit) or "RJ"/"BJ" for
 * the jokers; positions and sizes are fractions of the card.
 */
public final class CardPainter {
    public String text;
    public int width;
    public int height;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The suit letter: C, D, H, S, or J for a joker. */
    public String getSymbol() {
        return text.substring(1, 2);
    }

    /** The length the symbol sizes are fractions of. */
    public float getSize() {
        return width;
    }

    public static String symbolFor(String suit) {
        switch (suit) {
            case "C":
                return "\u2663";
            case "D":
                return "\u2666";
            case "H":
                return "\u2665";
            case "S":
                return "\u2660";
            default:
                return "\u2605";
        }
    }

    /** Draws a symbol centred at (x, y), sized size, all fractions of the card. */
    public void drawSymbol(Canvas canvas, String symbol, float x, float y, float size, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * getSize());
        canvas.drawText(symbol, x * width, y * height, paint);
    }

    /** Draws text in the suit's colour centred at (x, y), fractions of the card, textSize in pixels. */
    public void drawText(Canvas canvas, String s, float x, float y, float textSize) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(suitColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        canvas.drawText(s, x * width, y * height, paint);
    }

    /** The corner index: the rank and, below it, the suit symbol, in the top left corner. */
    public void drawIndex(Canvas canvas) {
        String rank = text.substring(0, 1);
        boolean joker = getSymbol().equals("J");
        String label = joker ? "\u2605" : rank.equals("T") ? "10" : rank;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(suitColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(0.28f * getSize());
        canvas.drawText(label, 0.18f * width, 0.22f * width, paint);
        if (!joker) {
            paint.setTextSize(0.24f * getSize());
            canvas.drawText(symbolFor(getSymbol()), 0.18f * width, 0.44f * width, paint);
        }
        paint.setTypeface(Typeface.DEFAULT);
    }

    /** Red for diamonds, hearts and the red joker; black otherwise. */
    private int suitColor() {
        Resources res = FiveHundredApplication.instance.getApplicationContext().getResources();
        boolean red = getSymbol().equals("D") || getSymbol().equals("H") || text.startsWith("R");
        return res.getColor(red ? R.color.card_red_color : R.color.card_black_color);
    }
}
