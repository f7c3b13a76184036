// Stand-in for AppCompat's window callback wrapper (as the code names it): the activity itself.
package app.bridge;

import android.view.Window;

public interface AppWindowCallback extends Window.Callback {
}
