package app.cards;

import app.bridge.TaskRunnable;
import app.ui.PlayHintsType;

import cards.Cards;

/**
 * Confirming selection listener. Asks for confirmation when the user selects a move if
 * move confirmation is set to "when different".
 */
public final class ConfirmingMoveListener implements SelectionListener {

    public final GameController owner;
    // move listener
    public final SelectionListener delegate;
    // true if confirmation is on when the move is different
    public final boolean confirmWhenDifferent;

    public boolean confirmed;

    public ConfirmingMoveListener(
            GameController table, PlayMoveListener listener, boolean setting) {
        owner = table;
        delegate = listener;
        confirmWhenDifferent = setting;
        confirmed = false;
    }

    @Override
    public void onSelected(final Cards cards) {

        // The prompt is skipped, and the move delegated directly, when confirmed is already set,
        // the setting is off, or the preference is not WHEN_DIFFERENT.
        final boolean doConfirm = !confirmed
                && confirmWhenDifferent
                && owner.getPreferences().getPlayHints().equals(PlayHintsType.WHEN_DIFFERENT);

        if (doConfirm) {
            // The prompt task receives the same cards, and the open prompt stays set.
            owner.confirmMove(new TaskRunnable(this, 22, cards));
        } else {
            delegate.onSelected(cards);
            // Cleared only after delegating, so the delegate still sees the prompt.
            owner.betweenHandsPrompt = null;
        }
    }
}
