// Stand-in for AppCompat's single-choice list listener of an alert dialog (as the code names it):
// the item picked, handed on when the dialog's button (-1) is clicked.
package radio;

import android.content.DialogInterface;

public abstract class RadioChoiceListener implements DialogInterface.OnClickListener {
    public int selectedIndex;
}
