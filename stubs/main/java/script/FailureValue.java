package script;

/** Stand-in for the failure value of play-services-measurement's internal script interpreter. */
public final class FailureValue implements Value {
    @Override
    public Boolean asBoolean() {
        return Boolean.FALSE;
    }
}
