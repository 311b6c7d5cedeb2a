// Stands for kotlin.collections.CollectionsKt (helpers the shrinker moved into this package): getLastIndex and listOf handed on to it.
package com.google.android.material.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a_2 {

    public static <T> int A(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> List<T> F(T element) {
        return CollectionsKt.listOf(element);
    }

    private a_2() {
    }
}
