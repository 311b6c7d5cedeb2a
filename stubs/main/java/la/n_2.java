package la;

/** Stand-in for Firestore's SnapshotVersion: a point in time in seconds and nanoseconds. */
public final class n_2 implements Comparable<n_2> {
    public final long seconds;
    public final int nanos;

    public n_2(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public int compareTo(n_2 other) {
        int bySeconds = Long.compare(seconds, other.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(nanos, other.nanos);
    }
}
