// Stands for kotlin.jvm.functions.Function1.
package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Declares no members of its own, so an implementer supplies only Function1's one-argument invoke.
 */
public interface SingleArgFunction<P1, R> extends Function1<P1, R> {
}
