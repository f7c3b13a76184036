// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (as the code names it).
package crashlytics;

import java.io.File;

public final class ReportFile {
    public final String identifier;
    public final File file;

    public ReportFile(String identifier, File file) {
        this.identifier = identifier;
        this.file = file;
    }
}
