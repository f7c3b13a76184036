/*
 * Click handler that ends the game through the fragment, passing true when kind is 0 and false for
 * any other kind.
 */
package app.ui;

import android.view.View;

public final class BooleanClickListener implements View.OnClickListener {
  public final int kind;

  public final GameOverFragment fragment;

  public BooleanClickListener(GameOverFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View v) {
    switch (kind) {
      case 0:
  fragment.finishGame(true);
  break;
      default:
  fragment.finishGame(false);
  break;
    }
  }
}
