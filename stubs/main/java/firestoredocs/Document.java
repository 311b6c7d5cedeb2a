package firestoredocs;

/** Stand-in for Firestore's (mutable) document: whether it was found, is known missing, or unknown. */
public class Document {
    public enum State { INVALID, FOUND, MISSING, UNKNOWN }

    public State state;

    public Document(State state) {
        this.state = state;
    }

    /** True for a found document (isFoundDocument). */
    public boolean exists() {
        return state == State.FOUND;
    }

    /** True when the document is known not to exist (isNoDocument). */
    public boolean isKnownMissing() {
        return state == State.MISSING;
    }
}
