package by.kirich1409.viewbindingdelegate;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Stands for by.kirich1409.viewbindingdelegate.ActivityViewBindingProperty (not public in the
 * library): the activity's binding, made by viewBinder on first read; hands on to the property
 * ActivityViewBindings makes.
 */
public final class a_2<A extends ComponentActivity, T extends ViewBinding> implements f_2<A, T> {
    private final ViewBindingProperty<A, T> property;

    public a_2(Function1<? super A, ? extends T> viewBinder) {
        this.property = ActivityViewBindings.activityViewBinding(binding -> Unit.INSTANCE, true, viewBinder);
    }

    @Override
    public T getValue(A thisRef, KProperty<?> kProperty) {
        return property.getValue(thisRef, kProperty);
    }

    @Override
    public void clear() {
        property.clear();
    }
}
