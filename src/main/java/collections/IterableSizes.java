// Stands for kotlin.collections.CollectionsKt: collectionSizeOrDefault handed on to it.
package collections;

import kotlin.collections.CollectionsKt;

public final class IterableSizes {

    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    private IterableSizes() {
    }
}
