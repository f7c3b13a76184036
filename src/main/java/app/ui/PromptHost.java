package app.ui;

/** What the play screen's prompts are shown in: the game controller. */
public interface PromptHost {
}
