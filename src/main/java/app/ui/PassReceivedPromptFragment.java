/*
 * A single-button prompt fragment that inflates the pass-received layout and wires its continue
 * button to TableClickListener mode 7 with this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PassReceivedPromptFragment extends androidx.fragment.app.Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.briteren.android.fivehundred.R.layout.pass_received_prompt, viewGroup, false);
        inflate.findViewById(com.briteren.android.fivehundred.R.id.pass_received_prompt_continue).setOnClickListener(new TableClickListener(7, this));
        return inflate;
    }
}
