/*
 * Turns a Card into a Drawable for display. The arrow, transparent and card-back cards come from
 * fixed drawables, with the back picked by the deck-back colour. Other cards are either painted
 * onto a new bitmap at runtime for the large-font face style, or looked up in one of four
 * card-to-resource maps for the other face styles. cardDrawable does the conversion and checks the
 * special cards first, so the face maps are reached only for other cards. The large-font path
 * reuses one static CardPainter and its Paint, overwriting their state on each call, while the
 * maps are built once when the class initializes.
 */
package app.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.common.collect.ImmutableMap;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import app.render.CardPainter;
import app.ui.CardFaceStyle;
import app.ui.DeckBackType;

import static app.cards.Card.*;

public final class CardDrawables {

    /**
     * Shared by every large-font call: cardDrawable overwrites its text, width, height and paint
     * settings each time, so after a call they describe the last card painted.
     */
    public static final CardPainter painter = new CardPainter();
    public static CardDrawables instance = null;

    /**
     * Creates the shared object on the first call and returns that same object afterwards, as long
     * as nothing assigns the public instance field in between.
     */
    public static CardDrawables getInstance() {
        if (instance == null)
            instance = new CardDrawables();
        return instance;
    }

    /**
     * Returns a drawable sized for the large-font style from w and h, and a resource drawable for
     * every other case, where w and h are not read. card is compared by reference against the
     * three special constants before the face style is examined. A null cardFaceStyle reaches the
     * face switch, which throws NullPointerException, because switching on an enum calls
     * ordinal().
     */
    @SuppressWarnings("ConstantConditions")
    public static Drawable cardDrawable(Context context, CardFaceStyle cardFaceStyle, DeckBackType deckBack, Card card, int w, int h) {
        // The arrow drawable is resolved from the context's theme, so different themes can supply
        // different arrows. If the theme does not define the attribute, TypedArray.getDrawable
        // returns null and so does this method.
        if (card == Card.arrow) {
            TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.arrowDrawable});
            Drawable arrowDrawable = a.getDrawable(0);
            // The drawable is read before recycle, because recycle hands the TypedArray back for
            // reuse and reading it afterwards is not allowed.
            a.recycle();
            return arrowDrawable;
        } else if (card == Card.transparent) {
            return context.getResources().getDrawable(R.drawable.transparent);
        } else if (card == Card.cardBack) {
            // Any card-back colour not listed below keeps c54 as the back.
            int cardBack = R.drawable.c54;
            // Switching on the enum requires deckBack to be non-null when a card back is asked
            // for.
            switch (deckBack) {
                case RED:
                    cardBack = R.drawable.back_red;
                    break;
                case BROWN:
                    cardBack = R.drawable.back_brown;
                    break;
                case GREEN:
                    cardBack = R.drawable.back_green;
                    break;
                case PURPLE:
                    cardBack = R.drawable.back_purple;
                    break;
                case TEAL:
                    cardBack = R.drawable.back_teal;
                    break;
                case GRAY:
                    cardBack = R.drawable.back_gray;
                    break;
            }
            // Example: deckBack GREEN loads back_green. Any constant without a case above loads
            // the c54 default.
            return context.getResources().getDrawable(cardBack);
        }
        int id;

        // Only the special cards above return early. Every other card, jokers included, takes one
        // of the branches below, so each face map must hold every card that can reach it.
        switch (cardFaceStyle) {
            case LARGE_FONT:
                // Large-font faces are painted at runtime instead of loaded from resources.
                Bitmap bitmap = Bitmap.createBitmap(Math.min(w, h), Math.max(w, h), Bitmap.Config.ARGB_8888);
                // Taking the smaller of w and h as the width and the larger as the height always
                // gives a portrait bitmap. Both w=300, h=200 and w=200, h=300 yield 200x300.
                Canvas canvas = new Canvas(bitmap);
                // The painter's text, width and height are set before any of its draw calls below.
                painter.text = card.toString();
                painter.width = canvas.getWidth();
                painter.height = canvas.getHeight();
                Paint paint = painter.paint;
                // reset is needed because the previous call left the shared Paint in STROKE style
                // with a stroke width and colour. Without it, the white fill below would be drawn
                // as an outline.
                paint.reset();
                // An alpha of 0 makes this fill fully transparent, so the corners outside the
                // rounded face stay see-through.
                paint.setColor(0x00000000);
                RectF background = new RectF();
                background.set(0f, 0f, painter.width, painter.height);
                canvas.drawRect(background, paint);
                paint.setColor(0xffffffff);
                RectF face = new RectF();
                face.set(0f, 0f, painter.width, painter.height);
                // Both the corner radius and the border scale with the bitmap width. For a
                // 200-pixel-wide bitmap the radius is 200 × 0.06 = 12 px and the border 200 ×
                // 0.015 = 3 px.
                float cornerRadius = painter.width * 0.06f;
                canvas.drawRoundRect(face, cornerRadius, cornerRadius, paint);
                float borderWidth = painter.width * 0.015f;
                // The same RectF and radius are stroked again after the white fill, so the outline
                // sits on the face's edge. Android centres strokes on the path, so half of the
                // border width falls outside the bitmap and is clipped.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(borderWidth);
                // This colour is black with an alpha of 0x80, that is 128 of 255, so the border is
                // about half opaque.
                paint.setColor(0x80000000);
                canvas.drawRoundRect(face, cornerRadius, cornerRadius, paint);
                // For symbol "J", four suit symbols are drawn instead of one large symbol. The
                // other branch draws a single symbol from the card's own symbol.
                if (painter.getSymbol().equals("J")) {
                    // The colours are read through the application's context held by
                    // FiveHundredApplication.instance, not the context passed in, so that static
                    // instance must already be set when this runs.
                    Context appCtx = FiveHundredApplication.instance.getApplicationContext();
                    int red = appCtx.getResources().getColor(R.color.card_red_color);
                    int black = appCtx.getResources().getColor(R.color.card_black_color);
                    // Club and spade use the black colour, diamond and heart the red. The C and H
                    // calls share 0.36 as their first position argument, and the C and D calls
                    // share 0.555 as their second. All four use size 0.28.
                    painter.drawSymbol(canvas, CardPainter.symbolFor("C"), 0.36f, 0.555f, 0.28f, black);
                    painter.drawSymbol(canvas, CardPainter.symbolFor("D"), 0.605f, 0.555f, 0.28f, red);
                    painter.drawSymbol(canvas, CardPainter.symbolFor("H"), 0.36f, 0.83500004f, 0.28f, red);
                    painter.drawSymbol(canvas, CardPainter.symbolFor("S"), 0.62f, 0.83500004f, 0.28f, black);
                } else {
                    String symbol = CardPainter.symbolFor(painter.getSymbol());
                    // The text size is a fixed share of painter.getSize(). A size of 300 gives
                    // 0.44 × 300 = 132.
                    float textSize = 0.44f * painter.getSize();
                    float xScale;
                    // Per-symbol nudges to the horizontal position: C 1.02, D 0.95, H 1.06,
                    // anything else 1.0. The vertical factor below changes only C and D.
                    switch (painter.getSymbol()) {
                        case "C":
                            xScale = 1.02f;
                            break;
                        case "D":
                            xScale = 0.95f;
                            break;
                        case "H":
                            xScale = 1.06f;
                            break;
                        default:
                            xScale = 1.0f;
                            break;
                    }
                    float yScale;
                    switch (painter.getSymbol()) {
                        case "C":
                            yScale = 0.99f;
                            break;
                        case "D":
                            yScale = 0.95f;
                            break;
                        default:
                            yScale = 1.0f;
                            break;
                    }
                    // Worked values: "D" passes 0.95 × 0.45 = 0.4275 and 0.7 × 0.95 = 0.665; "H"
                    // passes 0.477 and 0.7; a symbol with no case passes 0.45 and 0.7.
                    painter.drawText(canvas, symbol, xScale * 0.45f, 0.7f * yScale, textSize);
                }
                painter.drawIndex(canvas);
                // Rotating half a turn about the centre maps a point (x, y) to (width − x, height
                // − y), so the second drawIndex repeats the first one upside down in the opposite
                // corner. The rotation must come between the two calls.
                canvas.rotate(-180f, painter.width / 2f, painter.height / 2f);
                painter.drawIndex(canvas);
                // Passing the resources lets the BitmapDrawable use the display density when it
                // reports its size.
                return new BitmapDrawable(context.getResources(), bitmap);
            case CLASSIC:
                // ImmutableMap.get returns null for a card that is not a key. The Integer cast
                // lets the null through, and unboxing it into the int id then throws
                // NullPointerException.
                id = (Integer) classicIds.get(card);
                return context.getResources().getDrawable(id);
            case FOUR_COLOR:
                id = (Integer) fourColorIds.get(card);
                return context.getResources().getDrawable(id);
            case LARGE_GRAPHIC:
                id = (Integer) largeGraphicIds.get(card);
                return context.getResources().getDrawable(id);
            // Any face style without its own case, including a null-free constant added later,
            // uses the defaultIds map.
            default:
                id = (Integer) defaultIds.get(card);
                return context.getResources().getDrawable(id);
        }
    }

    /**
     * Pairs each of 55 cards.Card constants with the same-named statically imported Card constant:
     * the 52 suit cards, then arrow, cardBack and transparent. Guava's builder keeps this
     * insertion order and throws IllegalArgumentException from build on a duplicate key. The
     * expected size of 4 is only an initial capacity hint.
     */
    public static final ImmutableMap cardFaces = ImmutableMap.builderWithExpectedSize(4).put(cards.Card.twoOfClubs, twoOfClubs).put(cards.Card.threeOfClubs, threeOfClubs).put(cards.Card.fourOfClubs, fourOfClubs).put(cards.Card.fiveOfClubs, fiveOfClubs).put(cards.Card.sixOfClubs, sixOfClubs).put(cards.Card.sevenOfClubs, sevenOfClubs).put(cards.Card.eightOfClubs, eightOfClubs).put(cards.Card.nineOfClubs, nineOfClubs).put(cards.Card.tenOfClubs, tenOfClubs).put(cards.Card.jackOfClubs, jackOfClubs).put(cards.Card.queenOfClubs, queenOfClubs).put(cards.Card.kingOfClubs, kingOfClubs).put(cards.Card.aceOfClubs, aceOfClubs).put(cards.Card.twoOfDiamonds, twoOfDiamonds).put(cards.Card.threeOfDiamonds, threeOfDiamonds).put(cards.Card.fourOfDiamonds, fourOfDiamonds).put(cards.Card.fiveOfDiamonds, fiveOfDiamonds).put(cards.Card.sixOfDiamonds, sixOfDiamonds).put(cards.Card.sevenOfDiamonds, sevenOfDiamonds).put(cards.Card.eightOfDiamonds, eightOfDiamonds).put(cards.Card.nineOfDiamonds, nineOfDiamonds).put(cards.Card.tenOfDiamonds, tenOfDiamonds).put(cards.Card.jackOfDiamonds, jackOfDiamonds).put(cards.Card.queenOfDiamonds, queenOfDiamonds).put(cards.Card.kingOfDiamonds, kingOfDiamonds).put(cards.Card.aceOfDiamonds, aceOfDiamonds).put(cards.Card.twoOfHearts, twoOfHearts).put(cards.Card.threeOfHearts, threeOfHearts).put(cards.Card.fourOfHearts, fourOfHearts).put(cards.Card.fiveOfHearts, fiveOfHearts).put(cards.Card.sixOfHearts, sixOfHearts).put(cards.Card.sevenOfHearts, sevenOfHearts).put(cards.Card.eightOfHearts, eightOfHearts).put(cards.Card.nineOfHearts, nineOfHearts).put(cards.Card.tenOfHearts, tenOfHearts).put(cards.Card.jackOfHearts, jackOfHearts).put(cards.Card.queenOfHearts, queenOfHearts).put(cards.Card.kingOfHearts, kingOfHearts).put(cards.Card.aceOfHearts, aceOfHearts).put(cards.Card.twoOfSpades, twoOfSpades).put(cards.Card.threeOfSpades, threeOfSpades).put(cards.Card.fourOfSpades, fourOfSpades).put(cards.Card.fiveOfSpades, fiveOfSpades).put(cards.Card.sixOfSpades, sixOfSpades).put(cards.Card.sevenOfSpades, sevenOfSpades).put(cards.Card.eightOfSpades, eightOfSpades).put(cards.Card.nineOfSpades, nineOfSpades).put(cards.Card.tenOfSpades, tenOfSpades).put(cards.Card.jackOfSpades, jackOfSpades).put(cards.Card.queenOfSpades, queenOfSpades).put(cards.Card.kingOfSpades, kingOfSpades).put(cards.Card.aceOfSpades, aceOfSpades).put(cards.Card.arrow, arrow).put(cards.Card.cardBack, cardBack).put(cards.Card.transparent, transparent).build();

    /**
     * The 54 entries follow one numbering pattern: a suit offset of 0, 13, 26 or 39 for clubs,
     * diamonds, hearts and spades, plus 0 for the ace and 1 to 12 for two through king. For
     * example, jackOfHearts is 26 + 10 = 36, giving c36. The black joker is c52 and the red joker
     * c53.
     */
    public static final ImmutableMap defaultIds = ImmutableMap.builderWithExpectedSize(4)
            .put(twoOfClubs, R.drawable.c1).put(threeOfClubs, R.drawable.c2).put(fourOfClubs, R.drawable.c3).put(fiveOfClubs, R.drawable.c4).put(sixOfClubs, R.drawable.c5).put(sevenOfClubs, R.drawable.c6).put(eightOfClubs, R.drawable.c7).put(nineOfClubs, R.drawable.c8).put(tenOfClubs, R.drawable.c9).put(jackOfClubs, R.drawable.c10).put(queenOfClubs, R.drawable.c11).put(kingOfClubs, R.drawable.c12).put(aceOfClubs, R.drawable.c0).put(twoOfDiamonds, R.drawable.c14).put(threeOfDiamonds, R.drawable.c15).put(fourOfDiamonds, R.drawable.c16).put(fiveOfDiamonds, R.drawable.c17).put(sixOfDiamonds, R.drawable.c18).put(sevenOfDiamonds, R.drawable.c19).put(eightOfDiamonds, R.drawable.c20).put(nineOfDiamonds, R.drawable.c21).put(tenOfDiamonds, R.drawable.c22).put(jackOfDiamonds, R.drawable.c23).put(queenOfDiamonds, R.drawable.c24).put(kingOfDiamonds, R.drawable.c25).put(aceOfDiamonds, R.drawable.c13).put(twoOfHearts, R.drawable.c27).put(threeOfHearts, R.drawable.c28).put(fourOfHearts, R.drawable.c29).put(fiveOfHearts, R.drawable.c30).put(sixOfHearts, R.drawable.c31).put(sevenOfHearts, R.drawable.c32).put(eightOfHearts, R.drawable.c33).put(nineOfHearts, R.drawable.c34).put(tenOfHearts, R.drawable.c35).put(jackOfHearts, R.drawable.c36).put(queenOfHearts, R.drawable.c37).put(kingOfHearts, R.drawable.c38).put(aceOfHearts, R.drawable.c26).put(twoOfSpades, R.drawable.c40).put(threeOfSpades, R.drawable.c41).put(fourOfSpades, R.drawable.c42).put(fiveOfSpades, R.drawable.c43).put(sixOfSpades, R.drawable.c44).put(sevenOfSpades, R.drawable.c45).put(eightOfSpades, R.drawable.c46).put(nineOfSpades, R.drawable.c47).put(tenOfSpades, R.drawable.c48).put(jackOfSpades, R.drawable.c49).put(queenOfSpades, R.drawable.c50).put(kingOfSpades, R.drawable.c51).put(aceOfSpades, R.drawable.c39).put(redJoker, R.drawable.c53).put(blackJoker, R.drawable.c52).build();

    /**
     * Uses the same numbering as defaultIds with the ca prefix, so aceOfSpades is ca39. The jokers
     * also get their own ca52 and ca53 entries here.
     */
    public static final ImmutableMap largeGraphicIds = ImmutableMap.builderWithExpectedSize(4)
            .put(twoOfClubs, R.drawable.ca1).put(threeOfClubs, R.drawable.ca2).put(fourOfClubs, R.drawable.ca3).put(fiveOfClubs, R.drawable.ca4).put(sixOfClubs, R.drawable.ca5).put(sevenOfClubs, R.drawable.ca6).put(eightOfClubs, R.drawable.ca7).put(nineOfClubs, R.drawable.ca8).put(tenOfClubs, R.drawable.ca9).put(jackOfClubs, R.drawable.ca10).put(queenOfClubs, R.drawable.ca11).put(kingOfClubs, R.drawable.ca12).put(aceOfClubs, R.drawable.ca0).put(twoOfDiamonds, R.drawable.ca14).put(threeOfDiamonds, R.drawable.ca15).put(fourOfDiamonds, R.drawable.ca16).put(fiveOfDiamonds, R.drawable.ca17).put(sixOfDiamonds, R.drawable.ca18).put(sevenOfDiamonds, R.drawable.ca19).put(eightOfDiamonds, R.drawable.ca20).put(nineOfDiamonds, R.drawable.ca21).put(tenOfDiamonds, R.drawable.ca22).put(jackOfDiamonds, R.drawable.ca23).put(queenOfDiamonds, R.drawable.ca24).put(kingOfDiamonds, R.drawable.ca25).put(aceOfDiamonds, R.drawable.ca13).put(twoOfHearts, R.drawable.ca27).put(threeOfHearts, R.drawable.ca28).put(fourOfHearts, R.drawable.ca29).put(fiveOfHearts, R.drawable.ca30).put(sixOfHearts, R.drawable.ca31).put(sevenOfHearts, R.drawable.ca32).put(eightOfHearts, R.drawable.ca33).put(nineOfHearts, R.drawable.ca34).put(tenOfHearts, R.drawable.ca35).put(jackOfHearts, R.drawable.ca36).put(queenOfHearts, R.drawable.ca37).put(kingOfHearts, R.drawable.ca38).put(aceOfHearts, R.drawable.ca26).put(twoOfSpades, R.drawable.ca40).put(threeOfSpades, R.drawable.ca41).put(fourOfSpades, R.drawable.ca42).put(fiveOfSpades, R.drawable.ca43).put(sixOfSpades, R.drawable.ca44).put(sevenOfSpades, R.drawable.ca45).put(eightOfSpades, R.drawable.ca46).put(nineOfSpades, R.drawable.ca47).put(tenOfSpades, R.drawable.ca48).put(jackOfSpades, R.drawable.ca49).put(queenOfSpades, R.drawable.ca50).put(kingOfSpades, R.drawable.ca51).put(aceOfSpades, R.drawable.ca39).put(redJoker, R.drawable.ca53).put(blackJoker, R.drawable.ca52).build();

    /**
     * The cc entries follow the defaultIds numbering for the 52 suit cards. The jokers reuse the
     * default set's c53 and c52 drawables instead of cc ones.
     */
    public static final ImmutableMap classicIds = ImmutableMap.builderWithExpectedSize(4)
            .put(twoOfClubs, R.drawable.cc1).put(threeOfClubs, R.drawable.cc2).put(fourOfClubs, R.drawable.cc3).put(fiveOfClubs, R.drawable.cc4).put(sixOfClubs, R.drawable.cc5).put(sevenOfClubs, R.drawable.cc6).put(eightOfClubs, R.drawable.cc7).put(nineOfClubs, R.drawable.cc8).put(tenOfClubs, R.drawable.cc9).put(jackOfClubs, R.drawable.cc10).put(queenOfClubs, R.drawable.cc11).put(kingOfClubs, R.drawable.cc12).put(aceOfClubs, R.drawable.cc0).put(twoOfDiamonds, R.drawable.cc14).put(threeOfDiamonds, R.drawable.cc15).put(fourOfDiamonds, R.drawable.cc16).put(fiveOfDiamonds, R.drawable.cc17).put(sixOfDiamonds, R.drawable.cc18).put(sevenOfDiamonds, R.drawable.cc19).put(eightOfDiamonds, R.drawable.cc20).put(nineOfDiamonds, R.drawable.cc21).put(tenOfDiamonds, R.drawable.cc22).put(jackOfDiamonds, R.drawable.cc23).put(queenOfDiamonds, R.drawable.cc24).put(kingOfDiamonds, R.drawable.cc25).put(aceOfDiamonds, R.drawable.cc13).put(twoOfHearts, R.drawable.cc27).put(threeOfHearts, R.drawable.cc28).put(fourOfHearts, R.drawable.cc29).put(fiveOfHearts, R.drawable.cc30).put(sixOfHearts, R.drawable.cc31).put(sevenOfHearts, R.drawable.cc32).put(eightOfHearts, R.drawable.cc33).put(nineOfHearts, R.drawable.cc34).put(tenOfHearts, R.drawable.cc35).put(jackOfHearts, R.drawable.cc36).put(queenOfHearts, R.drawable.cc37).put(kingOfHearts, R.drawable.cc38).put(aceOfHearts, R.drawable.cc26).put(twoOfSpades, R.drawable.cc40).put(threeOfSpades, R.drawable.cc41).put(fourOfSpades, R.drawable.cc42).put(fiveOfSpades, R.drawable.cc43).put(sixOfSpades, R.drawable.cc44).put(sevenOfSpades, R.drawable.cc45).put(eightOfSpades, R.drawable.cc46).put(nineOfSpades, R.drawable.cc47).put(tenOfSpades, R.drawable.cc48).put(jackOfSpades, R.drawable.cc49).put(queenOfSpades, R.drawable.cc50).put(kingOfSpades, R.drawable.cc51).put(aceOfSpades, R.drawable.cc39).put(redJoker, R.drawable.c53).put(blackJoker, R.drawable.c52).build();

    /**
     * The ccfc entries follow the same numbering, so kingOfDiamonds is 13 + 12 = 25, giving
     * ccfc25. As in classicIds, the two jokers fall back to c53 and c52.
     */
    public static final ImmutableMap fourColorIds = ImmutableMap.builderWithExpectedSize(4)
            .put(twoOfClubs, R.drawable.ccfc1).put(threeOfClubs, R.drawable.ccfc2).put(fourOfClubs, R.drawable.ccfc3).put(fiveOfClubs, R.drawable.ccfc4).put(sixOfClubs, R.drawable.ccfc5).put(sevenOfClubs, R.drawable.ccfc6).put(eightOfClubs, R.drawable.ccfc7).put(nineOfClubs, R.drawable.ccfc8).put(tenOfClubs, R.drawable.ccfc9).put(jackOfClubs, R.drawable.ccfc10).put(queenOfClubs, R.drawable.ccfc11).put(kingOfClubs, R.drawable.ccfc12).put(aceOfClubs, R.drawable.ccfc0).put(twoOfDiamonds, R.drawable.ccfc14).put(threeOfDiamonds, R.drawable.ccfc15).put(fourOfDiamonds, R.drawable.ccfc16).put(fiveOfDiamonds, R.drawable.ccfc17).put(sixOfDiamonds, R.drawable.ccfc18).put(sevenOfDiamonds, R.drawable.ccfc19).put(eightOfDiamonds, R.drawable.ccfc20).put(nineOfDiamonds, R.drawable.ccfc21).put(tenOfDiamonds, R.drawable.ccfc22).put(jackOfDiamonds, R.drawable.ccfc23).put(queenOfDiamonds, R.drawable.ccfc24).put(kingOfDiamonds, R.drawable.ccfc25).put(aceOfDiamonds, R.drawable.ccfc13).put(twoOfHearts, R.drawable.ccfc27).put(threeOfHearts, R.drawable.ccfc28).put(fourOfHearts, R.drawable.ccfc29).put(fiveOfHearts, R.drawable.ccfc30).put(sixOfHearts, R.drawable.ccfc31).put(sevenOfHearts, R.drawable.ccfc32).put(eightOfHearts, R.drawable.ccfc33).put(nineOfHearts, R.drawable.ccfc34).put(tenOfHearts, R.drawable.ccfc35).put(jackOfHearts, R.drawable.ccfc36).put(queenOfHearts, R.drawable.ccfc37).put(kingOfHearts, R.drawable.ccfc38).put(aceOfHearts, R.drawable.ccfc26).put(twoOfSpades, R.drawable.ccfc40).put(threeOfSpades, R.drawable.ccfc41).put(fourOfSpades, R.drawable.ccfc42).put(fiveOfSpades, R.drawable.ccfc43).put(sixOfSpades, R.drawable.ccfc44).put(sevenOfSpades, R.drawable.ccfc45).put(eightOfSpades, R.drawable.ccfc46).put(nineOfSpades, R.drawable.ccfc47).put(tenOfSpades, R.drawable.ccfc48).put(jackOfSpades, R.drawable.ccfc49).put(queenOfSpades, R.drawable.ccfc50).put(kingOfSpades, R.drawable.ccfc51).put(aceOfSpades, R.drawable.ccfc39).put(redJoker, R.drawable.c53).put(blackJoker, R.drawable.c52).build();

}
