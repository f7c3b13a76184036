// Stand-in for the strategy of Guava's Splitter.on(CharMatcher) (as the code names it; kind 6 is that strategy).
package util;

import java.util.ArrayList;
import java.util.List;

import text.Separator;

public final class SplitStrategy {
    private final Separator separator;

    public SplitStrategy(int kind, Separator separator) {
        this.separator = separator;
    }

    /**
     * The pieces between separator characters, the last one taking the rest once limit is reached.
     */
    public List<String> pieces(String text, int limit) {
        List<String> pieces = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < text.length() && pieces.size() < limit - 1; i++) {
            if (separator.matches(text.charAt(i))) {
                pieces.add(text.substring(start, i));
                start = i + 1;
            }
        }
        pieces.add(text.substring(start));
        return pieces;
    }
}
