// Stands for kotlin.jvm.functions.Function2 (Koin definitions): implementers write l(), which invoke() hands on to.
package sd;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {

    R l(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return l(p1, p2);
    }
}
