// Stands for kotlin.jvm.internal.PropertyReference1Impl: the property references handed to delegates.
package td;

import kotlin.jvm.internal.PropertyReference1Impl;

public class p_2 extends PropertyReference1Impl implements zd.h_2 {

    public p_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
