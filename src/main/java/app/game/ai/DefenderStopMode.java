package app.game.ai;

/**
 * Defender stop setting: disabled, enabled, or stopping ten or forty short.
 */
public enum DefenderStopMode {
  DISABLED,
  ENABLED,
  DEFENDERS_STOP_TEN_SHORT,
  DEFENDERS_STOP_FORTY_SHORT
}
