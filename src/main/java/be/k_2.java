// Stands for kotlin.text.StringsKt: replace in its defaulted form (mask bit 4: ignoreCase is false), handed on to it.
package be;

import kotlin.text.StringsKt;

public final class k_2 {

    public static String G(String text, String oldValue, String newValue, boolean ignoreCase, int defaultMask) {
        return StringsKt.replace(text, oldValue, newValue, (defaultMask & 4) == 0 && ignoreCase);
    }

    private k_2() {
    }
}
