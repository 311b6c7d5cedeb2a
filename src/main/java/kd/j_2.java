// Stands for kotlin.collections.CollectionsKt: first, last, toList and toSet handed on to it.
package kd;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class j_2 {

    /**
     * Throws NoSuchElementException on an empty list.
     */
    public static <T> T g0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /**
     * Also throws on an empty list and never returns null.
     */
    public static <T> T j0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> n0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /**
     * Drops duplicates but keeps the order they first appear in, so [b, a, b] becomes {b, a}.
     */
    public static <T> Set<T> q0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    private j_2() {
    }
}
