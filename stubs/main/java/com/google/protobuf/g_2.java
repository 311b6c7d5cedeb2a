package com.google.protobuf;

/** Stand-in for protobuf's ByteString as Firestore uses it: a write stream's resume token. */
public final class g_2 {
    private final byte[] bytes;

    public g_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
