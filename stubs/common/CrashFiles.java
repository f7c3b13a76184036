// Stand-in for Crashlytics NDK's SessionFiles.NativeCore (as the code names it).
package common;

import java.io.File;

public final class CrashFiles {
    public File file;
    public byte[] data;
}
