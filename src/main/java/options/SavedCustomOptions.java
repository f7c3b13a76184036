package options;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stored custom rule sets, keyed by id text.
 */
public final class SavedCustomOptions {
    public Map<String, SavedCustomOption> options = new LinkedHashMap<>();
}
