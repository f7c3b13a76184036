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
        if (p.neutralButtonText != null) {
            setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener);
        }
    }


    // The play screen's deal-sequence dialog: its third button, reached as the dialog's controller's.

    /** AppCompat's AlertController: the neutral button, there once the dialog is shown. */
    public final Controller controller = new Controller();

    public static final class Controller {
        public android.widget.Button button;
    }

    @Override
    protected void onStart() {
        super.onStart();
        controller.button = getButton(DialogInterface.BUTTON_NEUTRAL);
    }
}
