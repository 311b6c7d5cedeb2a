package rpc;

/** Stand-in for gRPC's StatusException: a failed call with its status. */
public class CallStatusException extends Exception {
    public final CallStatus status;

    public CallStatusException(CallStatus status) {
        super(status.description);
        this.status = status;
    }
}
