// Stands for kotlin.collections.ArraysKt: contains(...) handed on to it.
package kd;

import kotlin.collections.ArraysKt;

public final class e_2 {

    public static <T> boolean x(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    private e_2() {
    }
}
