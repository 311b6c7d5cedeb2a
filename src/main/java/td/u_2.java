// Stands for kotlin.jvm.internal.ReflectionFactory.
package td;

import kotlin.jvm.internal.ReflectionFactory;

public class u_2 extends ReflectionFactory {
}
