/*
 * Makes a long toast with the text; BOTTOM pins it to the bottom centre with no offset, and any
 * other position, null included, keeps the platform's default place.
 */
package ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Shows a long toast at the given position.
 */
public final class ToastHelper {
    public static void showToast(Context context, String text, ToastPosition position) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        if (position == ToastPosition.BOTTOM) {
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        toast.show();
    }
}
