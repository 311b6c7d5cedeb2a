package com.google.firebase.firestore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore (not served here; the real one needs a Firebase project and the
 * network). It keeps the documents written to it in memory, by path ("Users/<uuid>"), so runs and
 * tests can read what the app stored.
 */
public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Every document written so far: its path and the object last set there. */
    public final Map<String, Object> documents = Collections.synchronizedMap(new LinkedHashMap<>());

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
