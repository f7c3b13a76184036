package app.cards;

import androidx.fragment.app.Fragment;

public final class FragmentRefreshTask extends DebouncedClickListener {
    public final SelectCardsPromptFragment fragment;

    public FragmentRefreshTask(SelectCardsPromptFragment fragment) {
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
        // The prompt is read only when o() and V are both non-null. V must be a PromptActivity, or
        // the cast throws ClassCastException.
        BetweenHandsPrompt prompt = fragment.o() != null && (host = fragment.V) != null ? ((PromptActivity) (PromptHost) host).prompt : null;
        if (prompt != null) {
            ((PromptActivity) (PromptHost) fragment.V).prompt.confirmSelection();
        }
    }
}
