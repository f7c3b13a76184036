/*
 * Coarse game stages from setup to end; every GameStep constant names one of these as its main
 * phase.
 */
package game.state;

public enum GamePhase {
    preinitialize,
    initialize,
    startGame,
    startHand,
    deal,
    bid,
    bidChoice,
    kitty,
    pass,
    discard,
    stockDiscard,
    play,
    waitForDuplicate,
    surrender,
    meld,
    score,
    shoot,
    endHand,
    endGame,
}
