package app.bridge;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Closes a prompt that only shows something (kind 5: its OK, or a tap on it). */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getFragmentManager() != null)
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
