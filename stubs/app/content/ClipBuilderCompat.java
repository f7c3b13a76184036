// Stand-in for AndroidX ContentInfoCompat.Builder below API 31 (as the code names it): the
// payload itself, which no view there receives.
package app.content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ClipBuilderCompat implements ClipBuilder {
    public final ClipData clip;
    public final int source;
    public Uri linkUri;
    public Bundle extras;

    public ClipBuilderCompat(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
