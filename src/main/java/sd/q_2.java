// Stands for kotlin.jvm.functions.Function3: implementers write h(), which invoke() hands on to.
package sd;

import kotlin.jvm.functions.Function3;

public interface q_2 extends Function3 {

    Object h(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return h(p1, p2, p3);
    }
}
