// Stands for kotlin.collections.EmptyList (a final object, so not extended): the shared empty list n.
package kd;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.collections.EmptyList;

public final class k_2<E> extends AbstractList<E> implements RandomAccess, Serializable {

    public static final k_2 n = new k_2();

    private k_2() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) EmptyList.INSTANCE.get(index);
    }
}
