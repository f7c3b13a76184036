// Stand-in for AndroidX InputContentInfoCompat's platform implementation (as the code names it).
package app.compat;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import app.bridge2.ContentSource;

public final class InputInfoWrapper implements ContentSource {
    private final InputContentInfo info;

    public InputInfoWrapper(InputContentInfo info) {
        this.info = info;
    }

    @Override
    public Object getContent() {
        return info;
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }
}
