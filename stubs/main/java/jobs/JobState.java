package jobs;

/** Stand-in for datatransport's scheduler constants: the mode the event store is read in (0, the default). */
public final class JobState {
    public static final int MODE = 0;

    private JobState() {
    }
}
