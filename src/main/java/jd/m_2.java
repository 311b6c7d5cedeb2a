// Stands for kotlin.Unit: a holds the one real Unit.INSTANCE; types name kotlin.Unit itself.
package jd;

import kotlin.Unit;

public final class m_2 {

    public static final Unit a = Unit.INSTANCE;

    private m_2() {
    }
}
