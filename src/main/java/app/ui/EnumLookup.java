/*
 * Maps a name string to an enum constant.
 */
package app.ui;

public interface EnumLookup {
    Enum fromName(String value);
}
