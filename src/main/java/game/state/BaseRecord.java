package game.state;

import cards.Direction;
import cards.Strain;

import java.io.Serializable;

/**
 * Serializable base that carries the strain and the declarer.
 */
public abstract class BaseRecord implements Serializable {

	public Strain strain;

	public Direction declarer;

}
