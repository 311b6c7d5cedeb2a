package crashmodel;

/**
 * Stand-in for the thread of a Crashlytics crash event (name, importance and its frames). The last
 * constructor argument is the unused marker of the generated class and is ignored.
 */
public final class ThreadRecord {
    public final String name;
    public final int importance;
    public final FixedList<?> frames;

    public ThreadRecord(String name, int importance, FixedList<?> frames, Object marker) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
