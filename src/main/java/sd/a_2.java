// Stands for kotlin.jvm.functions.Function0: implementers write a(), which invoke() hands on to.
package sd;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {

    R a();

    @Override
    default R invoke() {
        return a();
    }
}
