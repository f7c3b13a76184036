// Stand-in for Guava's Splitter (as the code names it); parse is splitToList.
package text;

import java.util.ArrayList;
import java.util.List;

import util.SplitStrategy;

public final class ListParser {
    private final SplitStrategy strategy;
    private final boolean omitEmptyStrings;
    private final Separator trimmer;
    private final int limit;

    public ListParser(SplitStrategy strategy, boolean omitEmptyStrings, Separator trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public List<String> parse(String text) {
        List<String> result = new ArrayList<String>();
        // Empty pieces still count toward limit here, unlike Guava, where omitted empty strings do
        // not.
        for (String piece : strategy.pieces(text, limit)) {
            int start = 0;
            int end = piece.length();
            while (start < end && trimmer.matches(piece.charAt(start))) {
                start++;
            }
            while (end > start && trimmer.matches(piece.charAt(end - 1))) {
                end--;
            }
            if (!omitEmptyStrings || end > start) {
                result.add(piece.substring(start, end));
            }
        }
        return result;
    }
}
