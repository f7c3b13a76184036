/*
 * Compound view that shows a bid string as text, plus a suit icon for plain suit bids. The
 * constructor reads the bid string and icon size from XML attributes, inflates bid_view and sizes
 * the icon. setBidString replaces the string and updateViews redraws both children. Bids are
 * parsed from the end: the last two characters are tried as a strain, then the last one, and
 * whatever is left in front is the level.
 */
package com.briteren.android.fivehundred;

import app.telemetry.ActionBarController;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cards.Suit;
import cards.Strain;

import com.google.common.collect.ImmutableMap;

public class BidView extends RelativeLayout {
    /**
     * getImageDrawableResource looks up the trump strain here after converting it to a card suit.
     */
    public static final ImmutableMap<Suit, Integer> suitImageResources = ImmutableMap.of(
            Suit.CLUBS, R.drawable.ic_club,
            Suit.DIAMONDS, R.drawable.ic_diamond,
            Suit.HEARTS, R.drawable.ic_heart,
            Suit.SPADES, R.drawable.ic_spade);
    public final TextView bidText;
    public final ImageView bidImage;
    public final float imageSize;
    public String bidString;

    public BidView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BidView);
        try {
            // Within the BidView styleable, index 1 holds the icon size and index 0 the bid
            // string; if no size is set, the icon is 2 px.
            imageSize = a.getDimensionPixelSize(1, 2);

            bidString = a.getString(0);
            if (bidString == null) {
                bidString = "8S";
            }
        } finally {
            a.recycle();
        }

        View v = inflate(getContext(), R.layout.bid_view, null);
        addView(v);
        bidText = v.findViewById(R.id.bid_view_text);
        bidImage = v.findViewById(R.id.bid_view_image);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bidImage.getLayoutParams();
        // The icon is square at imageSize, with padding of 10% on the left, 12.5% on top and 15%
        // at the bottom; a 40 px icon gets 4, 5 and 6 px.
        params.width = params.height = (int) imageSize;
        bidImage.setLayoutParams(params);
        bidImage.setPadding((int) (0.10 * imageSize), (int) (0.125 * imageSize), 0, (int) (0.15 * imageSize));

        updateViews();
    }

    private int getImageDrawableResource() {
        Suit suit = getTrumpSuit().toCardSuit();
        return suitImageResources.get(suit);
    }

    private String getLevelString() {
        // For "10NT", if the tail "NT" parses as a strain, the level is "10"; for "7H", if "7H"
        // does not parse, the level is "7".
        int length = bidString.length();
        if (Strain.fromString(bidString.substring(length - 2, length)) != null)
            return bidString.substring(0, length - 2);
        else
            return bidString.substring(0, length - 1);
    }

    private Strain getTrumpSuit() {
        int length = bidString.length();
        Strain suit = Strain.fromString(bidString.substring(length - 2, length));
        if (suit != null) {
            return suit;
        } else {
            return Strain.fromString(bidString.substring(length - 1, length));
        }
    }

    public final boolean isBlankBid() {
        return bidString.isEmpty() || bidString.equals(" ") || bidString.equals("-") ||
                bidString.equals("?") || bidString.equals("???");
    }

    public final void updateViews() {
        // The icon is hidden for blanks, pass "P", nullo "N", open nullo "ON", misdeal "MD" and
        // any string ending in "NT"; every other string shows it.
        bidImage.setVisibility(isBlankBid() || bidString.equals("P") || bidString.equals("N") || bidString.equals("ON") || bidString.equals("MD") || (bidString.length() > 1 && bidString.endsWith("NT")) ? GONE : VISIBLE);
        // Word bids get smaller text: with a 40 px icon, "ON" uses 20 px, "MD" 32 px and "N" 36
        // px, and every other bid uses 40 px.
        float textSize = bidString.equals("ON") ? imageSize / 2 : (bidString.equals("MD") ? 4 * imageSize / 5 : (bidString.equals("N") ? 0.9f * imageSize : imageSize));
        bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (isBlankBid()) {
            bidText.setText(bidString);
        } else if (bidString.equals("P")) {
            String pass = getContext().getResources().getString(R.string.bid_view_pass);
            bidText.setText(pass);
        } else {
            int length = bidString.length();
            // The length > 1 guard stops substring(-1, 1) from throwing on a single-letter bid
            // such as "N".
            if (length > 1 && bidString.substring(length - 2, length).equals("NT")) {
                String bidInfo = getContext().getResources().getString(R.string.bid_view_bid, getLevelString(), getTrumpSuit().toString());
                bidText.setText(bidInfo);
            } else if (bidString.equals("N")) {
                bidText.setText(getContext().getString(R.string.bid_view_nullo));
            } else if (bidString.equals("ON")) {
                bidText.setText(getContext().getString(R.string.bid_view_open_nullo));
            } else if (bidString.equals("MD")) {
                bidText.setText(getContext().getString(R.string.bid_view_misdeal));
            } else {
                bidText.setText(getLevelString());
                // A tail that does not parse is logged and recorded in Crashlytics instead of
                // being thrown; the level text stays and the icon is left unchanged.
                if (getTrumpSuit() == null) {
                    ActionBarController.logError("bid is " + bidString);
                    NullPointerException exception = new NullPointerException("trump suit <" + bidString + "> is null");
                    FirebaseCrashlytics.getInstance().recordException(exception);
                } else {
                    bidImage.setImageResource(getImageDrawableResource());
                }
            }
        }
    }

    public void setBidString(String value) {
        bidString = value;
        updateViews();
    }
}
