/*
 * Wires the share button each time the dialog is shown, giving the share listener this object's
 * input field and fallback number.
 */
package app.cards;

import android.content.DialogInterface;
import android.widget.EditText;

import app.bridge.AppDialog;
import app.menu.MenuDelegate;

/** Dialog show listener that adds Share functionality to the sequence input dialog. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final MenuDelegate host;
    public final AppDialog dialog;
    public final EditText input;
    public final long fallback;

    public DialogShowListener(MenuDelegate host, AppDialog dialog,
                       EditText input, long fallback) {
        this.host = host;
        this.dialog = dialog;
        this.input = input;
        this.fallback = fallback;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        MenuDelegate host = this.host;
        // Each show sets a fresh ShareSequenceClickListener, which parses the field only when
        // clicked, so the shared number is whatever the field holds at that moment.
        this.dialog.controller.button.setOnClickListener(new ShareSequenceClickListener(host, this.input, this.fallback));
    }
}
