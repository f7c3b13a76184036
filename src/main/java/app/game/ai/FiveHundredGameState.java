package app.game.ai;

import game.state.GameState;

public final class FiveHundredGameState extends GameState {
  /**
   * Returns the trick's lead seat only for a no-trump contract. It returns null with no trick or
   * with any other contract.
   */
  @Override
  public final Integer getCurrentSeat() {
    var contract = this.contract;

    if (contract != null && contract.hasNoTrumpContract()) {
      return contract.getLeadSeat();
    } else {
      return null;
    }
  }
}
