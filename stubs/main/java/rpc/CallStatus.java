package rpc;

/** Stand-in for gRPC's Status: a code number (0 OK ... 16 UNAUTHENTICATED) and a description. */
public final class CallStatus {
    public final int code;
    public final String description;

    public CallStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
