// Stands for kotlin.collections.CollectionsKt: removeLast handed on to it.
package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {

    public static <T> T removeLast(List<T> list) {
        return CollectionsKt.removeLast(list);
    }

    private ListUtils() {
    }
}
