package app.telemetry;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import bridge.contract.Bid;

import java.io.InputStream;

import java.util.ArrayList;

/**
 * Reads bid lists written as bid tokens separated by spaces.
 */
public class CardListCodec {

    /**
     * An empty string gives an empty list.
     */
    public static ArrayList<Bid> parse(String text) {
        ArrayList<Bid> bids = new ArrayList<Bid>();
        for (String token : text.split(" ")) {
            if (!token.isEmpty()) {
                bids.add(Bid.parse(token));
            }
        }
        return bids;
    }

    /**
     * The largest power-of-two sample size that still decodes the image at least as large as the
     * screen in both directions; 1 for an image no larger than the screen.
     */
    public static int computeSampleSize(Context context, InputStream image) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(image, null, bounds);
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= screen.widthPixels
                && bounds.outHeight / (sampleSize * 2) >= screen.heightPixels) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
