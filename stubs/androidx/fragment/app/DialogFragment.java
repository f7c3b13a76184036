// Stand-in for AndroidX DialogFragment, on the fragment stand-in: a fragment without a view that
// shows a dialog while started and goes away when the dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    /** mDialog. */
    public Dialog H0;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(q());
    }

    /** show: adds this fragment, without a container, under the tag. */
    public void d0(FragmentManager manager, String tag) {
        manager.add(this, 0, tag, null);
    }

    public void dismiss() {
        if (H0 != null) {
            H0.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (S != null) {
            S.remove(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (H0 == null) {
            H0 = onCreateDialog(G);
            H0.setOnDismissListener(this);
        }
        H0.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (H0 != null) {
            H0.hide();
        }
    }
}
