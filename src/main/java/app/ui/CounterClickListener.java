/*
 * Click handler that moves the owning LastTrickFragment's currentIndex one step and then redraws
 * through updateTrickView with the stored count view, keeping the index between 0 and lastIndex.
 */
package app.ui;

import android.view.View;

public final class CounterClickListener implements View.OnClickListener {
    public final LastTrickFragment owner;
    public final View countView;
    // 0 steps back, any other value steps forward
    public final int direction;

    public CounterClickListener(final LastTrickFragment owner, final View countView, final int direction) {
        this.direction = direction;
        this.owner = owner;
        this.countView = countView;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            case 0 -> {
                int currentIndex = owner.currentIndex;
                // At the first trick a back click changes nothing and skips the redraw.
                if (currentIndex > 0) {
                    currentIndex--;
                    owner.currentIndex = currentIndex;
                    owner.updateTrickView(countView);
                }
            }
            default -> {
                int currentIndex = owner.currentIndex;
                // Example: with lastIndex 4 and currentIndex 4 a forward click is ignored; from 3
                // it moves to 4 and redraws.
                if (currentIndex < owner.lastIndex) {
                    currentIndex++;
                    owner.currentIndex = currentIndex;
                    owner.updateTrickView(countView);
                }
            }
        }
    }
}
