// Stands for kotlin.text.StringsKt: take, and substringBefore/substringAfter in their defaulted form (mask bit 2: the missing-delimiter value is the text), handed on to it.
package text;

import kotlin.text.StringsKt;

public final class StringUtils {

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String substringBefore(String text, String delimiter, String missingDelimiterValue, int defaultMask) {
        return StringsKt.substringBefore(text, delimiter, (defaultMask & 2) != 0 ? text : missingDelimiterValue);
    }

    public static String substringAfter(String text, String delimiter, String missingDelimiterValue, int defaultMask) {
        return StringsKt.substringAfter(text, delimiter, (defaultMask & 2) != 0 ? text : missingDelimiterValue);
    }

    private StringUtils() {
    }
}
