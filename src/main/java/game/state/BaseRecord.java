package game.state;

import cards.Direction;
import cards.Suit2;

import java.io.Serializable;

/**
 * Serializable base that carries the variant and the scoring direction.
 */
public abstract class BaseRecord implements Serializable {

	public Suit2 variant;

	public Direction scoring;

}
