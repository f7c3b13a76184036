package app.telemetry;

import bridge.contract.Bid;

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

    // Library role: RxJava's Exceptions.throwIfFatal.
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        } else if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        } else if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }

    // Shell: the sample size for decoding the custom background.

    /**
     * The largest power-of-two sample size that still decodes the image at least as large as the
     * screen in both directions; 1 for an image no larger than the screen.
     */
    public static int computeSampleSize(android.content.Context context, java.io.InputStream image) {
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeStream(image, null, bounds);
        android.util.DisplayMetrics screen = context.getResources().getDisplayMetrics();
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= screen.widthPixels
                && bounds.outHeight / (sampleSize * 2) >= screen.heightPixels) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
