package app.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.ads.lu1;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;

import app.render.CardPainter;
import app.ui.CardFaceStyle;
import app.ui.DeckBackType;
import collect.ButtonMap;

import static app.cards.Card.*;

public final class CardDrawables {

    /**
     * Shared by every large-font render. Each call overwrites its text, width, height and paint.
     */
    public static final CardPainter painter = new CardPainter();
    public static CardDrawables instance = null;

    /**
     * Created on first call and reused afterwards.
     */
    public static CardDrawables getInstance() {
        if (instance == null)
            instance = new CardDrawables();
        return instance;
    }

    @SuppressWarnings("ConstantConditions")
    public static Drawable cardDrawable(Context context, CardFaceStyle cardFaceStyle, DeckBackType deckBack, Card card, int w, int h) {
        // Arrow, transparent and card back are resolved before the face style is looked at, so
        // they never reach the id maps, which have no entries for them.
        if (card == Card.arrow) {
            // Resolved from the context's theme. The drawable is read before the array is
            // recycled.
            TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.arrowDrawable});
            Drawable arrowDrawable = a.getDrawable(0);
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
            return context.getResources().getDrawable(cardBack);
        }
        int id;

        switch (cardFaceStyle) {
            case LARGE_FONT:
                // Large-font faces are painted at runtime instead of loaded from resources.
                Bitmap bitmap = Bitmap.createBitmap(Math.min(w, h), Math.max(w, h), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                painter.text = card.toString();
                painter.width = canvas.getWidth();
                painter.height = canvas.getHeight();
                Paint paint = painter.paint;
                // The painter and its paint are shared statics, so reset clears state left by the
                // previous card, such as the STROKE style set below. Two large-font renders must
                // not run at the same time.
                paint.reset();
                paint.setColor(0x00000000);
                RectF background = new RectF();
                background.set(0f, 0f, painter.width, painter.height);
                canvas.drawRect(background, paint);
                paint.setColor(0xffffffff);
                RectF face = new RectF();
                face.set(0f, 0f, painter.width, painter.height);
                // Corner radius is 6% of the width and the border 1.5%. For example, width 200
                // gives a 12 px radius and a 3 px border.
                float cornerRadius = painter.width * 0.06f;
                canvas.drawRoundRect(face, cornerRadius, cornerRadius, paint);
                float borderWidth = painter.width * 0.015f;
                // The outline pass runs after the white fill so the half-transparent black border
                // sits on top of it.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(borderWidth);
                paint.setColor(0x80000000);
                canvas.drawRoundRect(face, cornerRadius, cornerRadius, paint);
                // For "J" the four suit symbols are drawn instead of one: clubs and spades in
                // black, diamonds and hearts in red. The colours come from the application
                // context, so FiveHundredApplication.instance must already be set.
                if (painter.getSymbol().equals("J")) {
                    Context appCtx = FiveHundredApplication.instance.getApplicationContext();
                    int red = appCtx.getResources().getColor(R.color.card_red_color);
                    int black = appCtx.getResources().getColor(R.color.card_black_color);
                    painter.drawSymbol(canvas, CardPainter.symbolFor("C"), 0.36f, 0.555f, 0.28f, black);
                    painter.drawSymbol(canvas, CardPainter.symbolFor("D"), 0.605f, 0.555f, 0.28f, red);
                    painter.drawSymbol(canvas, CardPainter.symbolFor("H"), 0.36f, 0.83500004f, 0.28f, red);
                    painter.drawSymbol(canvas, CardPainter.symbolFor("S"), 0.62f, 0.83500004f, 0.28f, black);
                } else {
                    String symbol = CardPainter.symbolFor(painter.getSymbol());
                    // Symbol text size is 44% of the painter's size.
                    float textSize = 0.44f * painter.getSize();
                    float xScale;
                    // Per-suit horizontal scale applied to the centre symbol's x position. Symbols
                    // not listed, including "S", use 1.0.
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
                    // Position is scaled per suit. For example, "H" lands at x 0.477, y 0.7, and
                    // "D" at x 0.4275, y 0.665.
                    painter.drawText(canvas, symbol, xScale * 0.45f, 0.7f * yScale, textSize);
                }
                painter.drawIndex(canvas);
                // The index is drawn, then the canvas turns 180 degrees about its centre and the
                // index is drawn again, giving a second, upside-down index in the opposite corner.
                // The rotation must come after the first draw. It is never undone because the
                // canvas is discarded.
                canvas.rotate(-180f, painter.width / 2f, painter.height / 2f);
                painter.drawIndex(canvas);
                // A new bitmap is built on every call. Nothing here caches it.
                return new BitmapDrawable(context.getResources(), bitmap);
            case CLASSIC:
                // Every card reaching the map lookups needs an entry. The maps hold the 52 cards
                // and the two jokers.
                id = (Integer) classicIds.get(card);
                return context.getResources().getDrawable(id);
            case FOUR_COLOR:
                id = (Integer) fourColorIds.get(card);
                return context.getResources().getDrawable(id);
            case LARGE_GRAPHIC:
                id = (Integer) largeGraphicIds.get(card);
                return context.getResources().getDrawable(id);
            default:
                id = (Integer) defaultIds.get(card);
                return context.getResources().getDrawable(id);
        }
    }

    /**
     * Maps game cards to Card values. It includes arrow, cardBack and transparent, but no jokers.
     */
    public static final ButtonMap cardFaces = new lu1(4).n(cards.Card.twoOfClubs, twoOfClubs).n(cards.Card.threeOfClubs, threeOfClubs).n(cards.Card.fourOfClubs, fourOfClubs).n(cards.Card.fiveOfClubs, fiveOfClubs).n(cards.Card.sixOfClubs, sixOfClubs).n(cards.Card.sevenOfClubs, sevenOfClubs).n(cards.Card.eightOfClubs, eightOfClubs).n(cards.Card.nineOfClubs, nineOfClubs).n(cards.Card.tenOfClubs, tenOfClubs).n(cards.Card.jackOfClubs, jackOfClubs).n(cards.Card.queenOfClubs, queenOfClubs).n(cards.Card.kingOfClubs, kingOfClubs).n(cards.Card.aceOfClubs, aceOfClubs).n(cards.Card.twoOfDiamonds, twoOfDiamonds).n(cards.Card.threeOfDiamonds, threeOfDiamonds).n(cards.Card.fourOfDiamonds, fourOfDiamonds).n(cards.Card.fiveOfDiamonds, fiveOfDiamonds).n(cards.Card.sixOfDiamonds, sixOfDiamonds).n(cards.Card.sevenOfDiamonds, sevenOfDiamonds).n(cards.Card.eightOfDiamonds, eightOfDiamonds).n(cards.Card.nineOfDiamonds, nineOfDiamonds).n(cards.Card.tenOfDiamonds, tenOfDiamonds).n(cards.Card.jackOfDiamonds, jackOfDiamonds).n(cards.Card.queenOfDiamonds, queenOfDiamonds).n(cards.Card.kingOfDiamonds, kingOfDiamonds).n(cards.Card.aceOfDiamonds, aceOfDiamonds).n(cards.Card.twoOfHearts, twoOfHearts).n(cards.Card.threeOfHearts, threeOfHearts).n(cards.Card.fourOfHearts, fourOfHearts).n(cards.Card.fiveOfHearts, fiveOfHearts).n(cards.Card.sixOfHearts, sixOfHearts).n(cards.Card.sevenOfHearts, sevenOfHearts).n(cards.Card.eightOfHearts, eightOfHearts).n(cards.Card.nineOfHearts, nineOfHearts).n(cards.Card.tenOfHearts, tenOfHearts).n(cards.Card.jackOfHearts, jackOfHearts).n(cards.Card.queenOfHearts, queenOfHearts).n(cards.Card.kingOfHearts, kingOfHearts).n(cards.Card.aceOfHearts, aceOfHearts).n(cards.Card.twoOfSpades, twoOfSpades).n(cards.Card.threeOfSpades, threeOfSpades).n(cards.Card.fourOfSpades, fourOfSpades).n(cards.Card.fiveOfSpades, fiveOfSpades).n(cards.Card.sixOfSpades, sixOfSpades).n(cards.Card.sevenOfSpades, sevenOfSpades).n(cards.Card.eightOfSpades, eightOfSpades).n(cards.Card.nineOfSpades, nineOfSpades).n(cards.Card.tenOfSpades, tenOfSpades).n(cards.Card.jackOfSpades, jackOfSpades).n(cards.Card.queenOfSpades, queenOfSpades).n(cards.Card.kingOfSpades, kingOfSpades).n(cards.Card.aceOfSpades, aceOfSpades).n(cards.Card.arrow, arrow).n(cards.Card.cardBack, cardBack).n(cards.Card.transparent, transparent).d();

    /**
     * Drawable ids follow one numbering: suits in the order clubs, diamonds, hearts, spades take
     * 13 slots each, with the ace first and then two through king. For example, tenOfHearts is 26
     * + 9 = c35 and aceOfSpades is c39. Black and red jokers are c52 and c53, and c54 is the
     * fallback card back.
     */
    public static final ButtonMap defaultIds = new lu1(4)
            .n(twoOfClubs, R.drawable.c1).n(threeOfClubs, R.drawable.c2).n(fourOfClubs, R.drawable.c3).n(fiveOfClubs, R.drawable.c4).n(sixOfClubs, R.drawable.c5).n(sevenOfClubs, R.drawable.c6).n(eightOfClubs, R.drawable.c7).n(nineOfClubs, R.drawable.c8).n(tenOfClubs, R.drawable.c9).n(jackOfClubs, R.drawable.c10).n(queenOfClubs, R.drawable.c11).n(kingOfClubs, R.drawable.c12).n(aceOfClubs, R.drawable.c0).n(twoOfDiamonds, R.drawable.c14).n(threeOfDiamonds, R.drawable.c15).n(fourOfDiamonds, R.drawable.c16).n(fiveOfDiamonds, R.drawable.c17).n(sixOfDiamonds, R.drawable.c18).n(sevenOfDiamonds, R.drawable.c19).n(eightOfDiamonds, R.drawable.c20).n(nineOfDiamonds, R.drawable.c21).n(tenOfDiamonds, R.drawable.c22).n(jackOfDiamonds, R.drawable.c23).n(queenOfDiamonds, R.drawable.c24).n(kingOfDiamonds, R.drawable.c25).n(aceOfDiamonds, R.drawable.c13).n(twoOfHearts, R.drawable.c27).n(threeOfHearts, R.drawable.c28).n(fourOfHearts, R.drawable.c29).n(fiveOfHearts, R.drawable.c30).n(sixOfHearts, R.drawable.c31).n(sevenOfHearts, R.drawable.c32).n(eightOfHearts, R.drawable.c33).n(nineOfHearts, R.drawable.c34).n(tenOfHearts, R.drawable.c35).n(jackOfHearts, R.drawable.c36).n(queenOfHearts, R.drawable.c37).n(kingOfHearts, R.drawable.c38).n(aceOfHearts, R.drawable.c26).n(twoOfSpades, R.drawable.c40).n(threeOfSpades, R.drawable.c41).n(fourOfSpades, R.drawable.c42).n(fiveOfSpades, R.drawable.c43).n(sixOfSpades, R.drawable.c44).n(sevenOfSpades, R.drawable.c45).n(eightOfSpades, R.drawable.c46).n(nineOfSpades, R.drawable.c47).n(tenOfSpades, R.drawable.c48).n(jackOfSpades, R.drawable.c49).n(queenOfSpades, R.drawable.c50).n(kingOfSpades, R.drawable.c51).n(aceOfSpades, R.drawable.c39).n(redJoker, R.drawable.c53).n(blackJoker, R.drawable.c52).d();

    /**
     * Same numbering as the default set with the "ca" prefix, including its own jokers.
     */
    public static final ButtonMap largeGraphicIds = new lu1(4)
            .n(twoOfClubs, R.drawable.ca1).n(threeOfClubs, R.drawable.ca2).n(fourOfClubs, R.drawable.ca3).n(fiveOfClubs, R.drawable.ca4).n(sixOfClubs, R.drawable.ca5).n(sevenOfClubs, R.drawable.ca6).n(eightOfClubs, R.drawable.ca7).n(nineOfClubs, R.drawable.ca8).n(tenOfClubs, R.drawable.ca9).n(jackOfClubs, R.drawable.ca10).n(queenOfClubs, R.drawable.ca11).n(kingOfClubs, R.drawable.ca12).n(aceOfClubs, R.drawable.ca0).n(twoOfDiamonds, R.drawable.ca14).n(threeOfDiamonds, R.drawable.ca15).n(fourOfDiamonds, R.drawable.ca16).n(fiveOfDiamonds, R.drawable.ca17).n(sixOfDiamonds, R.drawable.ca18).n(sevenOfDiamonds, R.drawable.ca19).n(eightOfDiamonds, R.drawable.ca20).n(nineOfDiamonds, R.drawable.ca21).n(tenOfDiamonds, R.drawable.ca22).n(jackOfDiamonds, R.drawable.ca23).n(queenOfDiamonds, R.drawable.ca24).n(kingOfDiamonds, R.drawable.ca25).n(aceOfDiamonds, R.drawable.ca13).n(twoOfHearts, R.drawable.ca27).n(threeOfHearts, R.drawable.ca28).n(fourOfHearts, R.drawable.ca29).n(fiveOfHearts, R.drawable.ca30).n(sixOfHearts, R.drawable.ca31).n(sevenOfHearts, R.drawable.ca32).n(eightOfHearts, R.drawable.ca33).n(nineOfHearts, R.drawable.ca34).n(tenOfHearts, R.drawable.ca35).n(jackOfHearts, R.drawable.ca36).n(queenOfHearts, R.drawable.ca37).n(kingOfHearts, R.drawable.ca38).n(aceOfHearts, R.drawable.ca26).n(twoOfSpades, R.drawable.ca40).n(threeOfSpades, R.drawable.ca41).n(fourOfSpades, R.drawable.ca42).n(fiveOfSpades, R.drawable.ca43).n(sixOfSpades, R.drawable.ca44).n(sevenOfSpades, R.drawable.ca45).n(eightOfSpades, R.drawable.ca46).n(nineOfSpades, R.drawable.ca47).n(tenOfSpades, R.drawable.ca48).n(jackOfSpades, R.drawable.ca49).n(queenOfSpades, R.drawable.ca50).n(kingOfSpades, R.drawable.ca51).n(aceOfSpades, R.drawable.ca39).n(redJoker, R.drawable.ca53).n(blackJoker, R.drawable.ca52).d();

    /**
     * Same numbering with the "cc" prefix. Jokers reuse the default c52 and c53 images.
     */
    public static final ButtonMap classicIds = new lu1(4)
            .n(twoOfClubs, R.drawable.cc1).n(threeOfClubs, R.drawable.cc2).n(fourOfClubs, R.drawable.cc3).n(fiveOfClubs, R.drawable.cc4).n(sixOfClubs, R.drawable.cc5).n(sevenOfClubs, R.drawable.cc6).n(eightOfClubs, R.drawable.cc7).n(nineOfClubs, R.drawable.cc8).n(tenOfClubs, R.drawable.cc9).n(jackOfClubs, R.drawable.cc10).n(queenOfClubs, R.drawable.cc11).n(kingOfClubs, R.drawable.cc12).n(aceOfClubs, R.drawable.cc0).n(twoOfDiamonds, R.drawable.cc14).n(threeOfDiamonds, R.drawable.cc15).n(fourOfDiamonds, R.drawable.cc16).n(fiveOfDiamonds, R.drawable.cc17).n(sixOfDiamonds, R.drawable.cc18).n(sevenOfDiamonds, R.drawable.cc19).n(eightOfDiamonds, R.drawable.cc20).n(nineOfDiamonds, R.drawable.cc21).n(tenOfDiamonds, R.drawable.cc22).n(jackOfDiamonds, R.drawable.cc23).n(queenOfDiamonds, R.drawable.cc24).n(kingOfDiamonds, R.drawable.cc25).n(aceOfDiamonds, R.drawable.cc13).n(twoOfHearts, R.drawable.cc27).n(threeOfHearts, R.drawable.cc28).n(fourOfHearts, R.drawable.cc29).n(fiveOfHearts, R.drawable.cc30).n(sixOfHearts, R.drawable.cc31).n(sevenOfHearts, R.drawable.cc32).n(eightOfHearts, R.drawable.cc33).n(nineOfHearts, R.drawable.cc34).n(tenOfHearts, R.drawable.cc35).n(jackOfHearts, R.drawable.cc36).n(queenOfHearts, R.drawable.cc37).n(kingOfHearts, R.drawable.cc38).n(aceOfHearts, R.drawable.cc26).n(twoOfSpades, R.drawable.cc40).n(threeOfSpades, R.drawable.cc41).n(fourOfSpades, R.drawable.cc42).n(fiveOfSpades, R.drawable.cc43).n(sixOfSpades, R.drawable.cc44).n(sevenOfSpades, R.drawable.cc45).n(eightOfSpades, R.drawable.cc46).n(nineOfSpades, R.drawable.cc47).n(tenOfSpades, R.drawable.cc48).n(jackOfSpades, R.drawable.cc49).n(queenOfSpades, R.drawable.cc50).n(kingOfSpades, R.drawable.cc51).n(aceOfSpades, R.drawable.cc39).n(redJoker, R.drawable.c53).n(blackJoker, R.drawable.c52).d();

    /**
     * Same numbering with the "ccfc" prefix. Jokers reuse the default c52 and c53 images.
     */
    public static final ButtonMap fourColorIds = new lu1(4)
            .n(twoOfClubs, R.drawable.ccfc1).n(threeOfClubs, R.drawable.ccfc2).n(fourOfClubs, R.drawable.ccfc3).n(fiveOfClubs, R.drawable.ccfc4).n(sixOfClubs, R.drawable.ccfc5).n(sevenOfClubs, R.drawable.ccfc6).n(eightOfClubs, R.drawable.ccfc7).n(nineOfClubs, R.drawable.ccfc8).n(tenOfClubs, R.drawable.ccfc9).n(jackOfClubs, R.drawable.ccfc10).n(queenOfClubs, R.drawable.ccfc11).n(kingOfClubs, R.drawable.ccfc12).n(aceOfClubs, R.drawable.ccfc0).n(twoOfDiamonds, R.drawable.ccfc14).n(threeOfDiamonds, R.drawable.ccfc15).n(fourOfDiamonds, R.drawable.ccfc16).n(fiveOfDiamonds, R.drawable.ccfc17).n(sixOfDiamonds, R.drawable.ccfc18).n(sevenOfDiamonds, R.drawable.ccfc19).n(eightOfDiamonds, R.drawable.ccfc20).n(nineOfDiamonds, R.drawable.ccfc21).n(tenOfDiamonds, R.drawable.ccfc22).n(jackOfDiamonds, R.drawable.ccfc23).n(queenOfDiamonds, R.drawable.ccfc24).n(kingOfDiamonds, R.drawable.ccfc25).n(aceOfDiamonds, R.drawable.ccfc13).n(twoOfHearts, R.drawable.ccfc27).n(threeOfHearts, R.drawable.ccfc28).n(fourOfHearts, R.drawable.ccfc29).n(fiveOfHearts, R.drawable.ccfc30).n(sixOfHearts, R.drawable.ccfc31).n(sevenOfHearts, R.drawable.ccfc32).n(eightOfHearts, R.drawable.ccfc33).n(nineOfHearts, R.drawable.ccfc34).n(tenOfHearts, R.drawable.ccfc35).n(jackOfHearts, R.drawable.ccfc36).n(queenOfHearts, R.drawable.ccfc37).n(kingOfHearts, R.drawable.ccfc38).n(aceOfHearts, R.drawable.ccfc26).n(twoOfSpades, R.drawable.ccfc40).n(threeOfSpades, R.drawable.ccfc41).n(fourOfSpades, R.drawable.ccfc42).n(fiveOfSpades, R.drawable.ccfc43).n(sixOfSpades, R.drawable.ccfc44).n(sevenOfSpades, R.drawable.ccfc45).n(eightOfSpades, R.drawable.ccfc46).n(nineOfSpades, R.drawable.ccfc47).n(tenOfSpades, R.drawable.ccfc48).n(jackOfSpades, R.drawable.ccfc49).n(queenOfSpades, R.drawable.ccfc50).n(kingOfSpades, R.drawable.ccfc51).n(aceOfSpades, R.drawable.ccfc39).n(redJoker, R.drawable.c53).n(blackJoker, R.drawable.c52).d();

}
