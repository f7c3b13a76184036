package app.crash;

import common.CrashFiles;

import java.io.File;

/**
 * Files of a native crash session.
 */
public final class NativeFileSet {
    /**
     * No constructor sets these fields, so each one stays null until it is assigned.
     */
    public CrashFiles files;
    public File minidumpFile;
    public File metadataFile;
    public File binaryImagesFile;
    public File userFile;
    public File sessionFile;
}
