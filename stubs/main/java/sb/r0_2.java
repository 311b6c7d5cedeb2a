package sb;

/** Stand-in for gRPC's MethodDescriptor: the full name of an RPC method. */
public final class r0_2 {
    public final String a;

    public r0_2(String fullMethodName) {
        this.a = fullMethodName;
    }
}
