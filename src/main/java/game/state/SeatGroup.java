/*
 * Seat records, totals and active seats that StateParser builds from the status summary.
 */
package game.state;

import java.io.Serializable;
import java.util.List;

public final class SeatGroup implements Serializable {


	public List seats;  // type: GameRecord

	public List totalScores;

	public List activeSeats;

	/**
	 * With two totals, seats fold to 0 or 1; for example, seat 3 is checked as 1.
	 */
	public final boolean isSeatActive(int seat) {
		int trueSeat = totalScores.size() == 2 ? seat % 2 : seat;

		return activeSeats.contains(trueSeat);
	}

}
