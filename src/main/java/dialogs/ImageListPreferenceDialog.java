/*
 * Turns a list preference's dialog into rows with an image beside each entry, where one tap
 * chooses and closes. onPrepareDialogBuilder builds an adapter over t0 whose rows call getImage.
 * Subclasses such as the colour dialog override getImage; this base version finds the image by
 * resource name.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.ListPreferenceDialog;

import com.briteren.android.cards.preferences.ImageListPreference;

/**
 * The choices of an image list preference, each shown with its image; a tap picks one.
 */
public class ImageListPreferenceDialog extends ListPreferenceDialog {
    /** The image of the entry at index. */
    public Drawable getImage(ListPreference preference, int index) {
        Context context = preference.getContext();
        String name = ((ImageListPreference) preference).imageNames[index];
        // The name is looked up as a drawable in the app's own package, and getIdentifier gives 0
        // when no such drawable exists.
        return context.getDrawable(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        ListPreference preference = (ListPreference) getPreference();
        // Image height is 48 dp in pixels. At density 2.0 that is 96 px, and the gap to the text
        // is a third of it, 32 px.
        int size = (int) (48 * preference.getContext().getResources().getDisplayMetrics().density);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(preference.getContext(),
                android.R.layout.select_dialog_singlechoice, preference.t0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Drawable image = getImage(preference, position);
                // Width keeps the image's aspect ratio at that height, so a 100×50 image at size
                // 96 gets width 192; an image with no intrinsic height is drawn square.
                int width = image.getIntrinsicHeight() > 0
                        ? size * image.getIntrinsicWidth() / image.getIntrinsicHeight() : size;
                image.setBounds(0, 0, width, size);
                view.setCompoundDrawablesRelative(image, null, null, null);
                view.setCompoundDrawablePadding(size / 3);
                return view;
            }
        };
        // A tap stores the row, reports it as an OK press and closes the dialog. The positive
        // button is removed because the tap already confirms.
        builder.setSingleChoiceItems(adapter, preference.D(preference.v0), (dialog, which) -> {
            clickedIndex = which;
            onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        });
        builder.setPositiveButton(null, null);
    }
}
