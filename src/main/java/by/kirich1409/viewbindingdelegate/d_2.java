// Stands for by.kirich1409.viewbindingdelegate.LazyViewBindingProperty: binds once on first read.
package by.kirich1409.viewbindingdelegate;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public class d_2<R, T extends ViewBinding> extends LazyViewBindingProperty<R, T> implements f_2<R, T> {

    public d_2(Function1<? super R, ? extends T> viewBinder) {
        super(viewBinder);
    }
}
