// Stands for kotlin.jvm.internal.Intrinsics: the null checks the code calls, handed on to it.
package nullsafety;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    private NullChecks() {
    }
}
