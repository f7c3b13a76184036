/*
 * Lists the game variants and reports the three custom constants as the custom set. It also maps
 * each constant to a short code through a switch with one case per constant.
 */
package app.game.ai;

import game.state.CustomGameProvider;

import java.util.Arrays;
import java.util.List;

public enum GameType implements CustomGameProvider {
  AMERICAN,
  AUSTRALIAN,
  AUSTRALIAN_NO_NULLO,
  CANADIAN,
  CUSTOM,
  CUSTOM_1,
  CUSTOM_2;

  @Override public List<CustomGameProvider> getCustomGameTypes() {
    return Arrays.asList(new CustomGameProvider[]{CUSTOM, CUSTOM_1, CUSTOM_2});
  }

  public String toCodeString() {
    return switch (this) {
      case AMERICAN -> "am";
      case AUSTRALIAN -> "a";
      case AUSTRALIAN_NO_NULLO -> "ann";
      case CANADIAN -> "c";
      case CUSTOM -> "c1";
      case CUSTOM_1 -> "c2";
      case CUSTOM_2 -> "c3";
      // This throws only for a constant that has no case above.
      default -> throw new IllegalStateException();
    };
  }
}
