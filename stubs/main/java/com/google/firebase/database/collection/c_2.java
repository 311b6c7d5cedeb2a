package com.google.firebase.database.collection;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Firebase's ImmutableSortedMap: a sorted copy of the given map, read with g(key). */
public class c_2<K, V> {
    private final TreeMap<K, V> entries;

    public c_2(Map<K, V> entries) {
        this.entries = new TreeMap<>(entries);
    }

    /** The value under key, or null. */
    public V g(K key) {
        return entries.get(key);
    }

    /** Stand-in for ImmutableSortedMap.Builder. */
    public static final class a_2 {
        private a_2() {
        }

        /** KeyTranslator: turns a key into the map's key; the merged lambdas serve it with apply. */
        public interface a_3<A, B> {
            B apply(A key);
        }
    }
}
