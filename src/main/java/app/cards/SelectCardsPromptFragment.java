/*
 * Shows a card-selection prompt of two text lines plus an optional info line and continue button,
 * all given as string resource ids. onCreate copies the ids from the arguments bundle.
 * onCreateView inflates the layout, binds the views, attaches the click listener and calls
 * applyPromptText. onViewStateRestored rereads the ids from saved state and applies them again.
 * onSaveInstanceState writes the same four ids, so the text survives recreation.
 */
package app.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briteren.android.fivehundred.R;

public class SelectCardsPromptFragment extends Fragment {
    /**
     * STATE_ keys name saved instance state; ARG_ keys name the creation arguments.
     */
    private static final String STATE_LINE1 = "STATE_LINE1";
    private static final String STATE_LINE2 = "STATE_LINE2";
    private static final String STATE_INFO = "STATE_INFO";
    private static final String STATE_BUTTON = "STATE_BUTTON";
    private static final String ARG_LINE1 = "ARG_LINE1";
    private static final String ARG_LINE2 = "ARG_LINE2";
    private static final String ARG_INFO = "ARG_INFO";
    private static final String ARG_BUTTON = "ARG_BUTTON";
    /**
     * String resource ids; for infoResId and buttonResId, -1 means hide that view.
     */
    public int line1ResId;
    public int line2ResId;
    public int infoResId;
    public int buttonResId;
    public TextView promptLineOne;
    public TextView promptLineTwo;
    public TextView promptInfoView;

    public SelectCardsPromptFragment() {
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        // flags this lifecycle callback as completed
        this.mCalled = true;
        if (savedInstanceState != null) {
            line1ResId = savedInstanceState.getInt(STATE_LINE1);
            line2ResId = savedInstanceState.getInt(STATE_LINE2);
            infoResId = savedInstanceState.getInt(STATE_INFO);
            buttonResId = savedInstanceState.getInt(STATE_BUTTON);
            // Views are bound by now, since this callback follows onCreateView.
            applyPromptText();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.mArguments;
        // Arguments must be set before creation; a missing key reads as 0.
        line1ResId = args.getInt(ARG_LINE1);
        line2ResId = args.getInt(ARG_LINE2);
        infoResId = args.getInt(ARG_INFO);
        buttonResId = args.getInt(ARG_BUTTON);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View promptView = inflater.inflate(R.layout.select_cards_prompt, container, false);
        promptLineOne = promptView.findViewById(R.id.select_cards_prompt_line_one);
        promptLineTwo = promptView.findViewById(R.id.select_cards_prompt_line_two);
        promptInfoView = promptView.findViewById(R.id.select_cards_prompt_info);

        continueButton = promptView.findViewById(R.id.select_cards_prompt_continue);
        continueButton.setOnClickListener(new ConfirmSelectionClickListener(this));

        applyPromptText();
        return promptView;
    }
    public TextView continueButton;

    /**
     * Saves under the STATE_ keys that onViewStateRestored reads back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_LINE1, line1ResId);
        outState.putInt(STATE_LINE2, line2ResId);
        outState.putInt(STATE_INFO, infoResId);
        outState.putInt(STATE_BUTTON, buttonResId);
    }

    /**
     * Needs the views bound in onCreateView first.
     */
    public final void applyPromptText() {
        promptLineOne.setText(line1ResId);
        promptLineTwo.setText(line2ResId);
        // -1 hides the optional info text and button
        if (infoResId != -1) {
            // Made visible again since an earlier call may have hidden it.
            promptInfoView.setVisibility(View.VISIBLE);
            promptInfoView.setText(infoResId);
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            promptInfoView.setVisibility(View.INVISIBLE);
        }
        if (buttonResId != -1) {
            continueButton.setVisibility(View.VISIBLE);
            continueButton.setText(buttonResId);
        } else {
            continueButton.setVisibility(View.INVISIBLE);
        }
    }
}
