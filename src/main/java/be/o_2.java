// Stands for kotlin.text.StringsKt: padStart (W), padEnd (V) and padStart (X) in their defaulted form (mask bit 2: pad with ' '), handed on to it.
package be;

import kotlin.text.StringsKt;

public final class o_2 {

    public static String V(String text, int length, char padChar, int defaultMask) {
        return StringsKt.padEnd(text, length, (defaultMask & 2) != 0 ? ' ' : padChar);
    }

    public static String W(String text, int length, char padChar) {
        return StringsKt.padStart(text, length, padChar);
    }

    public static String X(String text, int length, char padChar, int defaultMask) {
        return StringsKt.padStart(text, length, (defaultMask & 2) != 0 ? ' ' : padChar);
    }

    private o_2() {
    }
}
