/*
 * Wraps any non-null object as a c_2 key whose digest bytes are the object's toString() encoded
 * with c_2.a, while equals and hashCode delegate to the wrapped value.
 */
package app.cache.key;

import java.security.MessageDigest;
import java.util.Objects;

import k4.c_2;

public final class ObjectKey implements c_2 {
    public final Object value;

    public ObjectKey(Object object) {
        // Rejecting null here means toString, equals and hashCode never meet a null value later.
        value = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(value.toString().getBytes(c_2.a));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey otherKey = (ObjectKey) other;
            return value.equals(otherKey.value);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + value + '}';
    }

}
