/*
 * Marks bid choice types as serializable without adding any methods.
 */
package cards;

import java.io.Serializable;

public interface BidChoice
    extends Serializable
{
    // marker interface
}
