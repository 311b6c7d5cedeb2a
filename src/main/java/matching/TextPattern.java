// Stands for kotlin.text.Regex (a final class): holds the real Regex that FirstMatchSupplier searches with.
package matching;

import kotlin.text.Regex;

public final class TextPattern {

    public final Regex regex;

    public TextPattern(String pattern) {
        this.regex = new Regex(pattern);
    }
}
