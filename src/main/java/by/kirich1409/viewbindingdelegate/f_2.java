// Stands for by.kirich1409.viewbindingdelegate.ViewBindingProperty: a(thisRef, property) is getValue.
package by.kirich1409.viewbindingdelegate;

import androidx.viewbinding.ViewBinding;

import kotlin.reflect.KProperty;

/**
 * Adds a() as a default method that passes both arguments straight to getValue, so callers using
 * either name read the same binding from the same property.
 */
public interface f_2<R, T extends ViewBinding> extends ViewBindingProperty<R, T> {

    default T a(R thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }
}
