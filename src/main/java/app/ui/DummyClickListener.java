/*
 * Click listener whose onClick ignores every click.
 */
package app.ui;

import android.view.View;

public final class DummyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
