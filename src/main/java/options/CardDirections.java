package options;

import java.util.HashMap;
import java.util.Map;

/** The direction names the layouts give the hand and card views: north 0, east 1, south 2, west 3. */
public final class CardDirections {
    public static final Map<String, Integer> BY_NAME = new HashMap<>();

    static {
        BY_NAME.put("north", 0);
        BY_NAME.put("east", 1);
        BY_NAME.put("south", 2);
        BY_NAME.put("west", 3);
    }

    private CardDirections() {
    }
}
