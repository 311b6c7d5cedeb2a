package crashmodel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' ImmutableList: a copy of the given list that can't be changed. */
public final class FixedList<E> extends AbstractList<E> {
    private final List<E> items;

    public FixedList(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
