package options;

/**
 * A custom rule set as stored in JSON; gameJson holds the options text.
 */
public final class SavedCustomOption {
    public int id;
    public String displayName;
    public String gameJson;
    public boolean isDefault;
}
