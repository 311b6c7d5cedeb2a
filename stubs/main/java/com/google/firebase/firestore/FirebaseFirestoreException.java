package com.google.firebase.firestore;

/** Stand-in for Firestore's FirebaseFirestoreException (Firestore is not on the class path). */
public class FirebaseFirestoreException extends Exception {
    /** The status codes, numbered as in gRPC. */
    public enum Code {
        OK,
        CANCELLED,
        UNKNOWN,
        INVALID_ARGUMENT,
        DEADLINE_EXCEEDED,
        NOT_FOUND,
        ALREADY_EXISTS,
        PERMISSION_DENIED,
        RESOURCE_EXHAUSTED,
        FAILED_PRECONDITION,
        ABORTED,
        OUT_OF_RANGE,
        UNIMPLEMENTED,
        INTERNAL,
        UNAVAILABLE,
        DATA_LOSS,
        UNAUTHENTICATED;

        public int value() {
            return ordinal();
        }

        /** The code numbered value; an unknown number gives UNKNOWN. */
        public static Code fromValue(int value) {
            Code[] codes = values();
            return value >= 0 && value < codes.length ? codes[value] : UNKNOWN;
        }
    }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        this(message, code, null);
    }

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
