package app.game.ai;

import game.state.GameState;

public final class FiveHundredGameState extends GameState {
  /**
   * Returns the seat that sits out only for a nullo contract. It returns null with no contract or
   * with any other contract.
   */
  @Override
  public final Integer getSitOutSeat() {
    var contract = this.contract;

    if (contract != null && contract.isNullo()) {
      return contract.getSitOutSeat();
    } else {
      return null;
    }
  }
}
