// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (as the code names it): JSON objects
// read into maps, arrays into lists.
package report;

import android.util.JsonReader;

import analytics.Analytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ReportJsonTransform {
    /** The report encoder in the library; crash reports are not rebuilt. */
    public static Analytics analytics;

    public static Object parseObject(JsonReader reader) throws IOException {
        LinkedHashMap map = new LinkedHashMap();
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), parseValue(reader));
        }
        reader.endObject();
        return map;
    }

    public static Object parseValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return parseObject(reader);
            case BEGIN_ARRAY: {
                ArrayList list = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(parseValue(reader));
                }
                reader.endArray();
                return list;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
