package app.menu;

import android.os.Bundle;

/**
 * A host for the play screen's small jobs: the property bag of a game's analytics event, and the
 * deal-sequence dialog's context and callback.
 */
public final class MenuDelegate {
    public final Object context;
    public final Object callback;
    public final Bundle properties = new Bundle();

    public MenuDelegate(Object context, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    public void putProperty(String key, Enum value) {
        properties.putString(key, value == null ? null : value.name());
    }

    public void putBoolean(String key, boolean value) {
        properties.putBoolean(key, value);
    }
}
