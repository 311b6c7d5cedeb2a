package rpc;

/** Stand-in for a Firestore RPC stream that can be stopped. */
public interface Stoppable {
    void stop();
}
