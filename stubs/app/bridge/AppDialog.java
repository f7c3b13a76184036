// Stand-in for AndroidX AppCompat AlertDialog (the code also names it RateDialog, TipDialog and
// DialogViews), on the framework's AlertDialog.
package app.bridge;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class AppDialog extends AlertDialog {
    public AppDialog(AlertParams p) {
        super(p.context);
        if (p.title != null) {
            setTitle(p.title);
        }
        if (p.message != null) {
            setMessage(p.message);
        }
        if (p.view != null) {
            setView(p.view);
        }
        if (p.positiveButtonText != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        setCancelable(p.cancelable);
    }

}
