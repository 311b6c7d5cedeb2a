// Stands for androidx.collection.ArrayMap: the map the parcel codec keeps its method and class
// caches in.
package androidx.collection;

public class a_2<K, V> extends ArrayMap<K, V> {
}
