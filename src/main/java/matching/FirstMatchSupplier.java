// Stands for the first-match step of kotlin.text.Regex.findAll: Regex.find(input, startIndex).
package matching;

import kotlin.jvm.functions.Function0;
import kotlin.text.MatchResult;

/**
 * Seeds a findAll-style sequence: invoke gives the first match at or after startIndex, and
 * NextMatchFunction then steps on from each match.
 */
public final class FirstMatchSupplier implements Function0<MatchResult> {

    public final TextPattern pattern;
    public final CharSequence input;
    public final int startIndex;

    public FirstMatchSupplier(TextPattern pattern, CharSequence input, int startIndex) {
        this.pattern = pattern;
        this.input = input;
        this.startIndex = startIndex;
    }

    @Override
    public MatchResult invoke() {
        // Returns null when nothing matches from startIndex onward.
        return pattern.regex.find(input, startIndex);
    }
}
