package com.google.firebase.firestore;

/**
 * Stand-in for a Firestore document: set() stores the object under the document's path, replacing
 * what was there.
 */
public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public void set(Object data) {
        firestore.documents.put(path, data);
    }
}
