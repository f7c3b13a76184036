package game.state;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's text helpers for the engine's state fields.
 */
public final class StateText {

    /**
     * Bid tokens joined by spaces, as CardListCodec.parse reads them.
     */
    public static String joinWithSpaces(List bids) {
        StringBuilder sb = new StringBuilder();
        for (Object bid : bids) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(bid);
        }
        return sb.toString();
    }

    /**
     * A decimal number; an empty string gives null.
     */
    public static Integer parseInteger(String text) {
        return text.isEmpty() ? null : Integer.valueOf(text);
    }

    /**
     * Hands and kitty, "<Deal>;<kitty>"; an empty string gives null.
     */
    public static HandsAndKitty parseHands(String text) {
        return text.isEmpty() ? null : new HandsAndKitty(text);
    }

    /**
     * Comma-separated numbers; an empty string gives an empty list.
     */
    public static List<Integer> parseIntegers(String text) {
        List<Integer> numbers = new ArrayList<Integer>();
        if (!text.isEmpty()) {
            for (String part : text.split(",", -1)) {
                numbers.add(Integer.valueOf(part));
            }
        }
        return numbers;
    }

    public static String flag(Boolean value) {
        return value.booleanValue() ? "t" : "f";
    }
}
