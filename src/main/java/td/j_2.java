// Stands for kotlin.jvm.internal.Lambda: the base of the code's lambda classes.
package td;

import kotlin.jvm.internal.Lambda;

public abstract class j_2<R> extends Lambda<R> {

    public j_2(int arity) {
        super(arity);
    }
}
