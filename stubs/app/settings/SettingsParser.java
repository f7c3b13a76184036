// Stand-in for Crashlytics' SettingsJsonTransform (as the code names it).
package app.settings;

import app.support.SharedAdapter;

import org.json.JSONObject;

public interface SettingsParser {
    SettingsData parseSettings(SharedAdapter currentTime, JSONObject json);
}
