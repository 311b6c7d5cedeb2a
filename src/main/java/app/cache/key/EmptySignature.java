/*
 * Key for c_2 with no content, exposed as a shared EMPTY instance; with no equals override,
 * equality is object identity.
 */
package app.cache.key;

import java.security.MessageDigest;

import k4.c_2;

public final class EmptySignature implements c_2 {
    public static final EmptySignature EMPTY = new EmptySignature();

    // Contributes nothing to the digest
    @Override
    public void b(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
