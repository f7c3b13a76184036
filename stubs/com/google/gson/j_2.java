// Stand-in for Gson (as the code names it); b is fromJson specialised to SavedCustomOptions.
package com.google.gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import options.SavedCustomOption;
import options.SavedCustomOptions;

public final class j_2 {
    /** fromJson(json, SavedCustomOptions.class); fields absent from the text keep their defaults. */
    public Object b(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        SavedCustomOptions result = new SavedCustomOptions();
        JSONObject options = root.optJSONObject("options");
        if (options != null) {
            for (Iterator<String> keys = options.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject entry = options.getJSONObject(key);
                SavedCustomOption saved = new SavedCustomOption();
                saved.id = entry.optInt("id");
                saved.displayName = entry.optString("displayName", null);
                saved.gameJson = entry.optString("gameJson", null);
                saved.isDefault = entry.optBoolean("isDefault");
                result.options.put(key, saved);
            }
        }
        return result;
    }
}
