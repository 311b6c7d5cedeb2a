package com.google.firebase.firestore.ktx;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.ktx.Firebase;

/**
 * Stand-in for firebase-firestore-ktx (not served here): Firebase.firestore, the default database.
 */
public final class FirestoreKt {
    private FirestoreKt() {
    }

    public static FirebaseFirestore getFirestore(Firebase firebase) {
        return FirebaseFirestore.getInstance();
    }
}
