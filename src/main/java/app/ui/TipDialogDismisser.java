/*
 * Click handler that closes a tip dialog. It records the current time under "TipDialogShownTime"
 * plus the suffix. If the dialog's checkbox is ticked, it also stores false under "TipDialog" plus
 * the suffix. Then it dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import com.briteren.android.fivehundred.R;

import app.bridge.AppDialog;
import app.cards.DebouncedClickListener;

import java.util.Date;

public final class TipDialogDismisser extends DebouncedClickListener {
    public final View view;
    public final androidx.fragment.app.FragmentActivity activity;
    public final String suffix;
    public final Dialog dialog;

    public TipDialogDismisser(View view, androidx.fragment.app.FragmentActivity activity, String suffix, AppDialog dialog) {
        this.view = view;
        this.activity = activity;
        this.suffix = suffix;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncedClick() {
        CheckBox checkBox = view.findViewById(R.id.tip_dialog_checkbox);
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(activity).edit();
        // The suffix gives each tip its own keys; suffix "X" writes "TipDialogShownTimeX".
        editor.putLong("TipDialogShownTime" + suffix, new Date().getTime());
        // commit() writes synchronously, so the value is saved before the dialog closes.
        editor.commit();
        // The checkbox is read from the dialog's view at click time.
        if (checkBox.isChecked()) {
            // save preference
            editor = PreferenceManager
                    .getDefaultSharedPreferences(activity).edit();
            editor.putBoolean("TipDialog" + suffix, false);
            editor.commit();
        }
        // Dismissal happens after both writes.
        dialog.dismiss();
    }
}
