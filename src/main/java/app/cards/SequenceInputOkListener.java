/*
 * Turns the dialog's text into a long when OK is pressed and hands it to the host's callback,
 * falling back to the preset number when the text is not a valid long.
 */
package app.cards;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.function.Consumer;

import app.menu.MenuDelegate;

/** OK listener for the deal sequence dialog; passes the entered number, or the fallback, to the callback. */
public final class SequenceInputOkListener implements DialogInterface.OnClickListener {
    public final MenuDelegate host;
    public final EditText input;
    public final long fallback;

    public SequenceInputOkListener(MenuDelegate host, EditText input, long fallback) {
        this.host = host;
        this.input = input;
        this.fallback = fallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuDelegate host = this.host;
        String ds = this.input.getText().toString();
        long s;
        // Long.parseLong accepts only an optional sign and digits. "-42" gives -42, while "", "
        // 42", "4.2" or a value past the long range all give the fallback.
        try {
            s = Long.parseLong(ds);
        } catch (NumberFormatException e) {
            s = this.fallback;
        }
        ((Consumer)host.callback)
                .accept(s);
    }
}
