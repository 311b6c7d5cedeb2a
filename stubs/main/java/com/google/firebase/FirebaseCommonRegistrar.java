package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseCommonRegistrar: a(value) makes a value safe to report as a
 * platform detail (spaces and slashes become underscores).
 */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
