// Stands for kotlin.collections.CollectionsKt: last handed on to it.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    private CollectionUtils() {
    }
}
