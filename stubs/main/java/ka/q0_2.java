package ka;

/** Stand-in for Firestore's TargetData: a query target the client listens to. */
public final class q0_2 {
    public final int targetId;

    public q0_2(int targetId) {
        this.targetId = targetId;
    }
}
