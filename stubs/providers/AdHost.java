// Stand-in for Crashlytics NDK's SessionFilesProvider (as the code names it).
package providers;

import app.crash.NativeFileSet;

import nativecrash.SessionFileProvider;

public final class AdHost implements SessionFileProvider {
    public final NativeFileSet files;

    public AdHost(NativeFileSet files) {
        this.files = files;
    }
}
