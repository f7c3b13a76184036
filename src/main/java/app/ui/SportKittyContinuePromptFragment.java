/*
 * A continue prompt whose button is wired to ContinueAction branch 0, which removes this fragment
 * and, when it is still attached to an activity and a parent fragment, resumes play through the
 * controller's owner.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cards.PlayMoveListener;

/**
 * Single-button prompt; controller must be set before the button is used while getActivity() and
 * mParentFragment are non-null.
 */
public class SportKittyContinuePromptFragment extends androidx.fragment.app.Fragment {
    /**
     * Set once in the constructor, so every instance inflates the same layout.
     */
    public final int layoutId;
    public PlayMoveListener controller;

    public SportKittyContinuePromptFragment() {
        this.layoutId = com.briteren.android.fivehundred.R.layout.sport_kitty_continue_prompt;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(this.layoutId, viewGroup, false);
        inflate.findViewById(com.briteren.android.fivehundred.R.id.continue_prompt_button).setOnClickListener(new ContinueAction(0, this));
        return inflate;
    }
}
