// Stands for the next-match step of kotlin.text.Regex.findAll: MatchResult.next().
package matching;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class NextMatchFunction implements Function1<MatchResult, MatchResult> {

    public static final NextMatchFunction INSTANCE = new NextMatchFunction();

    @Override
    public MatchResult invoke(MatchResult match) {
        return match.next();
    }
}
