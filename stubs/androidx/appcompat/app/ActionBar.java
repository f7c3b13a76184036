// Stand-in for AndroidX AppCompat ActionBar, over the framework's action bar of a toolbar.
package androidx.appcompat.app;

import com.briteren.android.fivehundred.R;

public class ActionBar {
    final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /** setTitle(R.string.app_name_short), its constant argument folded in. */
    public void u0() {
        bar.setTitle(R.string.app_name_short);
    }

}
