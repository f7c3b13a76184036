/*
 * Settings type for the AI that adds no members to BaseSettings.
 */
package app.game.ai;

import game.state.BaseSettings;

public final class AiSettings extends BaseSettings {
}
