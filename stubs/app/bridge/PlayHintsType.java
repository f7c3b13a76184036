// Stand-in for AndroidX ProfileInstaller's delayed install task (the code names it PlayHintsType,
// kind 1): the app ships no baseline profile, so there is nothing to write.
package app.bridge;

import android.content.Context;

public final class PlayHintsType implements Runnable {
    public final Context context;
    public final int kind;

    public PlayHintsType(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
