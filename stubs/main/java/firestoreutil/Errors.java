package firestoreutil;

import com.google.firebase.firestore.FirebaseFirestoreException;

import rpc.CallStatus;

/** Stand-in for Firestore's Util.exceptionFromStatus. */
public final class Errors {
    private Errors() {
    }

    /** The Firestore exception for an RPC status: same code, message "CODE: description". */
    public static FirebaseFirestoreException exceptionFromStatus(CallStatus status) {
        FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.fromValue(status.code);
        String message = status.description == null ? code.name() : code.name() + ": " + status.description;
        return new FirebaseFirestoreException(message, code);
    }
}
