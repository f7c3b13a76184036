// Stand-in for Crashlytics NDK's CrashpadController (as the code names it): the files of a
// native crash session in its folder.
package app.crash;

import common.CrashFiles;

import java.io.File;

public class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }

    public NativeFileSet filesFor(String sessionId) {
        NativeFileSet set = new NativeFileSet();
        set.files = new CrashFiles();
        set.files.file = new File(new File(root, sessionId), "minidump.dmp");
        return set;
    }
}
