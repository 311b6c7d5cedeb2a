// Stands for kotlin.jvm.internal.Reflection: the factory its property helpers use (private in the real class).
package internal;

import kotlin.jvm.internal.ReflectionFactory;

public final class Reflection {

    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}
