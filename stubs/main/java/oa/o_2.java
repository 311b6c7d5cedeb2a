package oa;

/** Stand-in for Firestore's GrpcCallProvider: c the call options new calls are made with. */
public final class o_2 {
    public final Object c;

    public o_2(Object callOptions) {
        this.c = callOptions;
    }
}
