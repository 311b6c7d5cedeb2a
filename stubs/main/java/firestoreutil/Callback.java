package firestoreutil;

/** Stand-in for Firestore's Consumer callback, given one value. */
public interface Callback {
    void invokeCallback(Object target);
}
