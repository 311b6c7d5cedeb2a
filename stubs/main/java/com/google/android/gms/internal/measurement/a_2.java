package com.google.android.gms.internal.measurement;

import script.Value;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * Stand-in for the (sparse) array value of play-services-measurement's internal script
 * interpreter: entries by index; the length is one past the largest index set.
 */
public class a_2 implements Value {
    private final TreeMap<Integer, Value> entries = new TreeMap<>();

    /** The indices that hold an entry, in order. */
    public Iterator<Integer> y() {
        return entries.keySet().iterator();
    }

    /** Whether the index holds an entry. */
    public boolean E(int index) {
        return entries.containsKey(index);
    }

    /** The entry at the index, or null. */
    public Value v(int index) {
        return entries.get(index);
    }

    /** Sets the entry at the index. */
    public void D(int index, Value value) {
        entries.put(index, value);
    }

    /** The array's length. */
    public int u() {
        return entries.isEmpty() ? 0 : entries.lastKey() + 1;
    }

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }
}
