// Stands for kotlin.collections.CollectionsKt: removeLast(...) handed on to it.
package kd;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class h_2 {

    public static <T> T c0(List<T> list) {
        return CollectionsKt.removeLast(list);
    }

    private h_2() {
    }
}
