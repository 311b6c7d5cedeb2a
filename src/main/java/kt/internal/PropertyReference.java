// Stands for kotlin.jvm.internal.PropertyReference1Impl: the property references handed to delegates.
package kt.internal;

import kotlin.jvm.internal.PropertyReference1Impl;

import kt.reflect.ScreenRef;

public class PropertyReference extends PropertyReference1Impl implements ScreenRef {

    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
