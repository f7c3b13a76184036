/*
 * Pair of a rollout id and a variant id, with equality, hashing and a string form all built from
 * both values.
 */
package app.telemetry;

import androidx.activity.h_2;

public final class RolloutVariant extends RolloutModel {
  public final String rolloutId;
  public final String variantId;

  public RolloutVariant(String str, String str2) {
    this.rolloutId = str;
    this.variantId = str2;
  }

  public final boolean equals(Object obj) {
    if (obj != this) {
      if (obj instanceof RolloutModel) {
        RolloutModel rolloutModel = (RolloutModel) obj;
        RolloutVariant rolloutModel2 = (RolloutVariant) rolloutModel;
        return this.rolloutId.equals(rolloutModel2.rolloutId)
            && this.variantId.equals(rolloutModel2.variantId);
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // Mixes the two id hashes with xor and 1000003. Both ids must be non-null, since equals and
    // hashCode call methods on them.
    return ((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode();
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("RolloutVariant{rolloutId=");
    sb.append(this.rolloutId);
    sb.append(", variantId=");
    return h_2.m(sb, this.variantId, "}");
  }
}
