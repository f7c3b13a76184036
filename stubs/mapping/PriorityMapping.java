// Stand-in for datatransport's PriorityMapping (as the code names it): stored value = ordinal.
package mapping;

import priorities.SendPriority;

public final class PriorityMapping {
    public static SendPriority fromInt(int value) {
        SendPriority[] all = SendPriority.values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }
}
