// Stand-in for Crashlytics' CrashlyticsReport.FilesPayload.File.Builder (as the code names it).
package files;

public final class FileEntry {
    public final int kind;
    public String filename;
    public byte[] contents;

    public FileEntry(int kind) {
        this.kind = kind;
    }

    /** The file itself, once both parts are set. */
    public FileEntry build() {
        String missing = "";
        if (filename == null) {
            missing += " filename";
        }
        if (contents == null) {
            missing += " contents";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return this;
    }
}
