/*
 * Keeps the custom rule sets by id and writes them out as one JSON text. Each set becomes an
 * object with id, name, game name and default flag, stored under its id as a string key inside an
 * "options" object next to the version.
 */
package store;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

import options.CustomOption;

/**
 * The custom rule sets by id. toString gives the stored JSON, in the current format version.
 */
public final class CustomOptionsMap {
    public static final int CURRENT_VERSION = 2;

    /**
     * A TreeMap, so toString writes the sets in ascending id order.
     */
    public final Map<Integer, CustomOption> map = new TreeMap<>();
    public final int version;

    public CustomOptionsMap() {
        this(CURRENT_VERSION);
    }

    public CustomOptionsMap(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        try {
            JSONObject options = new JSONObject();
            for (CustomOption option : map.values()) {
                JSONObject saved = new JSONObject();
                saved.put("id", option.id);
                saved.put("displayName", option.displayName);
                saved.put("gameJson", option.game.getName());
                saved.put("isDefault", option.isDefault);
                options.put(Integer.toString(option.id), saved);
            }
            // Writes CURRENT_VERSION, not the version field this instance was built with.
            return new JSONObject().put("options", options).put("version", CURRENT_VERSION).toString();
        } catch (JSONException e) {
            // org.json's put throws the checked JSONException; it is rethrown unchecked so
            // toString keeps its signature.
            throw new IllegalStateException(e);
        }
    }
}
