// Stand-in for Crashlytics' CrashlyticsReportJsonTransform.ObjectParser (as the code names it).
package report;

import android.util.JsonReader;

import java.io.IOException;

public interface ObjectParser {
    Object parse(JsonReader reader) throws IOException;
}
