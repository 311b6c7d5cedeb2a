package rpc;

/** Stand-in for gRPC's StatusRuntimeException: a failed call with its status. */
public class CallStatusRuntimeException extends RuntimeException {
    public final CallStatus status;

    public CallStatusRuntimeException(CallStatus status) {
        super(status.description);
        this.status = status;
    }
}
