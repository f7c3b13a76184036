/*
 * Marks bid types as serializable without adding any methods.
 */
package cards;

import java.io.Serializable;

public interface BaseBid
    extends Serializable
{
    // marker interface
}
