// Stands for kotlin.reflect.KProperty: every h_2 is a real KProperty for the delegates it is handed to.
package zd;

import kotlin.reflect.KProperty;

public interface h_2<V> extends KProperty<V> {
}
