// Stands for kotlin.collections.CollectionsKt: first and last handed on to it.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListHelpers {

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    private ListHelpers() {
    }
}
