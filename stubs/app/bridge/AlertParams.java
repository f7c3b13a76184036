// Stand-in for AndroidX AppCompat AlertController.AlertParams: what an alert builder has been given.
package app.bridge;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertParams {
    public final Context context;
    public CharSequence title, message, positiveButtonText, negativeButtonText;
    public DialogInterface.OnClickListener positiveButtonListener, negativeButtonListener;
    public boolean cancelable = true;
    public View view;

    public AlertParams(Context context) {
        this.context = context;
    }

    // The play screen's deal-sequence dialog: a third button.
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
}
