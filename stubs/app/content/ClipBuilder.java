// Stand-in for AndroidX ContentInfoCompat.Builder (as the code names it).
package app.content;

import android.net.Uri;
import android.os.Bundle;

public interface ClipBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    Object build();
}
