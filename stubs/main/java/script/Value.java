package script;

/** Stand-in for a value of play-services-measurement's internal script interpreter. */
public interface Value {
    /** The value's truth in a condition. */
    Boolean asBoolean();
}
