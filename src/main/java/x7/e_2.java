// Stands for kotlin.jvm.internal.Intrinsics: the null checks and helpers the code calls, handed on to it.
package x7;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {

    /**
     * Throws when value is null, naming paramName in the message; otherwise returns without
     * effect.
     */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws, reporting that the lateinit property named propertyName was read before it
     * was set.
     */
    public static void p(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Null-safe equality: true when both are null, false when only one is, otherwise
     * first.equals(second).
     */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Concatenates, writing a null self as the text null.
     */
    public static String m(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    private e_2() {
    }
}
