// Stands for kotlin.LazyThreadSafetyMode: the constant the code names.
package jd;

import kotlin.LazyThreadSafetyMode;

public final class f_2 {

    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;

    private f_2() {
    }
}
