package results;

/** Stand-in for a Firestore result wrapper whose value a task continuation hands on. */
public final class ResultHolder {
    private final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
