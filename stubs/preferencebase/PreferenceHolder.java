// Stand-in for AndroidX PreferenceViewHolder (as the code names it): the views of one preference row.
package preferencebase;

import android.view.View;

public final class PreferenceHolder {
    public final View itemView;

    public PreferenceHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
