package game.state;

import cards.Direction;
import cards.Suit2;

import java.io.Serializable;

/**
 * Serializable base that carries the strain and the declarer.
 */
public abstract class BaseRecord implements Serializable {

	public Suit2 strain;

	public Direction declarer;

}
