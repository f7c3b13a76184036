// Stand-in for AndroidX ContentInfoCompat.Builder on API 31+ (as the code names it).
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ClipBuilderApi31 implements ClipBuilder {
    private final ContentInfo.Builder builder;

    public ClipBuilderApi31(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        // Returns the platform ContentInfo itself, while the AndroidX builder wraps it in a
        // ContentInfoCompat.
        return builder.build();
    }
}
