package sb;

/** Stand-in for gRPC's ManagedChannel. */
public abstract class l0_2 {
    /** Starts a call of the method with the call options (newCall). */
    public abstract Object h(r0_2 method, Object callOptions);
}
