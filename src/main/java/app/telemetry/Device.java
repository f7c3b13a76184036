/*
 * Value object for six device readings: battery level, battery velocity, proximity flag,
 * orientation, RAM used and disk used. Equality and hashing cover all six fields. A null battery
 * level equals only another null.
 */
package app.telemetry;

public final class Device extends Model {
  public final Double batteryLevel;
  public final int batteryVelocity;
  public final boolean proximityOn;
  public final int orientation;
  public final long ramUsed;
  public final long diskUsed;

  public Device(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation,
      long ramUsed, long diskUsed) {
    this.batteryLevel = batteryLevel;
    this.batteryVelocity = batteryVelocity;
    this.proximityOn = proximityOn;
    this.orientation = orientation;
    this.ramUsed = ramUsed;
    this.diskUsed = diskUsed;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Model) {
      Device other = (Device) ((Model) obj);
      Double batteryLevel = this.batteryLevel;
      return (batteryLevel == null ? other.batteryLevel == null : batteryLevel.equals(other.batteryLevel))
          && this.batteryVelocity == other.batteryVelocity
          && this.proximityOn == other.proximityOn
          && this.orientation == other.orientation
          && this.ramUsed == other.ramUsed
          && this.diskUsed == other.diskUsed;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    Double batteryLevel = this.batteryLevel;
    // The hash folds in each field with xor and multiplication by 1000003, using 1231 and 1237 for
    // the boolean as Boolean.hashCode does.
    int h = ((((((batteryLevel == null ? 0 : batteryLevel.hashCode()) ^ 1000003) * 1000003)
        ^ this.batteryVelocity) * 1000003 ^ (this.proximityOn ? 1231 : 1237)) * 1000003
        ^ this.orientation) * 1000003;
    long ramUsed = this.ramUsed;
    long diskUsed = this.diskUsed;
    // Each long is folded to an int by xoring its high and low 32 bits, as Long.hashCode does,
    // before it is mixed in.
    return (h ^ (int) (ramUsed ^ (ramUsed >>> 32))) * 1000003 ^ (int) (diskUsed ^ (diskUsed >>> 32));
  }

  @Override
  public final String toString() {
    return "Device{batteryLevel=" + this.batteryLevel + ", batteryVelocity=" + this.batteryVelocity
        + ", proximityOn=" + this.proximityOn + ", orientation=" + this.orientation
        + ", ramUsed=" + this.ramUsed + ", diskUsed=" + this.diskUsed + "}";
  }
}
