/*
 * Three vote outcomes: accept, reject, or not yet voted.
 */
package game.state;

public enum VoteResult {
    accept,
    reject,
    notVoted,
}
