package util.io;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * {@link ArrayMap} that caches its hash code and clears the cache in its mutation methods.
 *
 * @param <K> Key.
 * @param <V> Value.
 */
public final class HashCodeCachingMap<K, V> extends ArrayMap<K, V> {
    /**
     * 0 means not yet computed, so a map whose real hash is 0 recomputes it on every call.
     */
    public int cachedHashCode;

    @Override
    public V setValueAt(int index, V value) {
        // The value is written into the backing array directly, so the cache must be cleared here.
        cachedHashCode = 0;
        // each value is stored right after its key in the backing array
        int valueIndex = (index << 1) + 1;
        // For index 2, the value sits at array slot 5.
        V previous = super.setValueAt(index, value);
        return (V) previous;
    }

    @Override
    public void clear() {
        cachedHashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == 0) {
            cachedHashCode = super.hashCode();
        }
        return cachedHashCode;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        cachedHashCode = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        // Clears the cache like the other overrides before delegating.
        cachedHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public V put(K key, V value) {
        cachedHashCode = 0;
        return super.put(key, value);
    }
}
