// Stands for kotlin.jvm.internal.Reflection: KClass lookup, and the factory its property helpers use.
package td;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class t_2 {

    public static final u_2 a = new u_2();

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    private t_2() {
    }
}
