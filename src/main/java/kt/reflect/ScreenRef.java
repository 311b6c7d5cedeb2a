// Stands for kotlin.reflect.KProperty: every ScreenRef is a real KProperty for the delegates it is handed to.
package kt.reflect;

import kotlin.reflect.KProperty;

public interface ScreenRef<V> extends KProperty<V> {
}
