package script;

/** Stand-in for a number value of play-services-measurement's internal script interpreter. */
public final class NumberValue implements Value {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public Boolean asBoolean() {
        return value != 0.0 && !Double.isNaN(value);
    }
}
