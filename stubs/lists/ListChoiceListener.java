// Stand-in for AppCompat's list-item listener of an alert dialog (as the code names it): the item
// picked, handed on when the dialog's button (-1) is clicked.
package lists;

import android.content.DialogInterface;

public abstract class ListChoiceListener implements DialogInterface.OnClickListener {
    public int selectedIndex;
}
