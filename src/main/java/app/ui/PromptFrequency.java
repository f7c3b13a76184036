package app.ui;

/**
 * Three prompt frequencies; declaration order fixes each ordinal value.
 */
public enum PromptFrequency {
    WHEN_ASKED, WHEN_DIFFERENT, ALWAYS
}
