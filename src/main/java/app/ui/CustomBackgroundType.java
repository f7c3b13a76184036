/*
 * Whether the background uses the theme colour or a custom image.
 */
package app.ui;

public enum CustomBackgroundType {
    USE_THEME_BACKGROUND_COLOR,
    USE_CUSTOM_IMAGE,
}
