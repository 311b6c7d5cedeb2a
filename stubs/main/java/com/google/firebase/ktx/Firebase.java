package com.google.firebase.ktx;

/**
 * Stand-in for Firebase's Kotlin entry object (firebase-common-ktx, not served here): the receiver
 * the Firestore extension is read from.
 */
public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
