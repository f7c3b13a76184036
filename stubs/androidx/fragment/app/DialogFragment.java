// Stand-in for AndroidX DialogFragment, on the fragment stand-in: a fragment without a view that
// shows a dialog while started and goes away when the dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog mDialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    /** Adds this fragment, without a container, under the tag. */
    public void show(FragmentManager manager, String tag) {
        manager.add(this, 0, tag, null);
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mFragmentManager != null) {
            mFragmentManager.remove(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog == null) {
            mDialog = onCreateDialog(mArguments);
            mDialog.setOnDismissListener(this);
        }
        mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }
}
