/*
 * Shows a tip at most once. A preference check decides whether it appears. If it does, the tip
 * layout is inflated with the given message, wrapped in an alert that cannot be cancelled, and its
 * OK button is handed to a dismisser along with the view, activity, key and dialog.
 */
package dialog;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bridge.AppDialog;
import app.dialog.AlertBuilder;
import app.ui.TipDialogDismisser;
import com.briteren.android.fivehundred.R;

/**
 * Tips: each shows once, keyed by its suffix, unless its "don't show again" box was ticked; its
 * OK button records that it was shown.
 */
public final class DialogUtils {

    public static void showDialog(FragmentActivity activity, String key, int titleId, int messageId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Either preference skips the tip. The box flag defaults to true when it was never
        // written, so a fresh key shows, and any stored shown-time for the key, whatever its
        // value, stops it.
        if (!prefs.getBoolean("TipDialog" + key, true) || prefs.contains("TipDialogShownTime" + key)) {
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.tip_dialog, null);
        ((TextView) view.findViewById(R.id.tip_dialog_message)).setText(messageId);
        AlertBuilder builder = new AlertBuilder(activity);
        builder.setTitle(titleId);
        builder.setView(view);
        builder.setCancelable(false);
        AppDialog dialog = builder.create();
        // The listener is set only after create() because the dismisser is handed the dialog it
        // closes.
        view.findViewById(R.id.tip_dialog_ok_button).setOnClickListener(new TipDialogDismisser(view, activity, key, dialog));
        dialog.show();
    }
}
