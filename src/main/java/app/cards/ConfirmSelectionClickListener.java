package app.cards;

import androidx.fragment.app.Fragment;

import app.ui.PromptHost;

public final class ConfirmSelectionClickListener extends DebouncedClickListener {
    public final SelectCardsPromptFragment fragment;

    public ConfirmSelectionClickListener(SelectCardsPromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick() {
        SelectCardsPromptFragment fragment = this.fragment;
        // With buttonResId at -1, the click is ignored.
        if (fragment.buttonResId == -1) {
            return;
        }
        Fragment host;
        // The prompt is read only when getActivity() and mParentFragment are both non-null. The
        // parent must be a GameController, or the cast throws ClassCastException.
        BetweenHandsPrompt prompt = fragment.getActivity() != null && (host = fragment.mParentFragment) != null ? ((GameController) (PromptHost) host).betweenHandsPrompt : null;
        if (prompt != null) {
            ((GameController) (PromptHost) fragment.mParentFragment).betweenHandsPrompt.confirmSelection();
        }
    }
}
