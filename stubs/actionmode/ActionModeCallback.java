// Stand-in for AndroidX AppCompat ActionMode.Callback (as the code names it).
package actionmode;

import android.view.ActionMode;

public interface ActionModeCallback {
    void onDestroyActionMode(ActionMode mode);
}
