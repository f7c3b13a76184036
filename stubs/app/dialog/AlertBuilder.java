// Stand-in for AndroidX AppCompat AlertDialog.Builder (the code also names it alerts.AlertBuilder,
// alert.AlertBuilder and dialogs.AlertBuilder).
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.bridge.AlertParams;
import app.bridge.AppDialog;

public class AlertBuilder {
    public final AlertParams params;

    public AlertBuilder(Context context) {
        params = new AlertParams(context);
    }

    public AlertBuilder setTitle(int titleId) {
        params.title = params.context.getText(titleId);
        return this;
    }

    /** setTitle(null). */
    public AlertBuilder clearTitle() {
        params.title = null;
        return this;
    }

    public AlertBuilder setMessage(int messageId) {
        params.message = params.context.getText(messageId);
        return this;
    }

    public AlertBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertBuilder setMessageText(String message) {
        return setMessage(message);
    }

    public AlertBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
        return this;
    }

    /** setPositiveButton(android.R.string.ok, listener), its constant argument folded in. */
    public AlertBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        return setPositiveButton(android.R.string.ok, listener);
    }

    /** setNegativeButton(android.R.string.cancel, listener), its constant argument folded in. */
    public AlertBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        return setNegativeButton(android.R.string.cancel, listener);
    }

    public AlertBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AppDialog create() {
        return new AppDialog(params);
    }

    // The play screen's deal-sequence dialog: a third button.

    public AlertBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        params.neutralButtonText = params.context.getText(textId);
        params.neutralButtonListener = listener;
        return this;
    }
}
