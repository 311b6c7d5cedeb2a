// Stands for kotlin.comparisons.ComparisonsKt: compareValues(...) handed on to it.
package i8;

import kotlin.comparisons.ComparisonsKt;

public final class a_2 {

    public static <T extends Comparable<?>> int c(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    private a_2() {
    }
}
