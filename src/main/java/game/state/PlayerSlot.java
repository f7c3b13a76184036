package game.state;

/** A seat's callback on the table: the turn loop shows the seat's moves through it. */
public interface PlayerSlot {
}
