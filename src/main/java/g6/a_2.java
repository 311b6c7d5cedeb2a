/*
 * Equality beyond the identity and type checks rests only on l_2.a applied to nulls, and hashCode
 * is always zero.
 */
package g6;

import h6.l_2;

public final class a_2<O> {

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
        return l_2.a(null, null) && l_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

}
