package priority;

/** Stand-in for datatransport's PriorityMapping: the stored number of each priority. */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    /** The priority stored as value: 0 default, 1 very low, 2 highest. */
    public static Priority fromValue(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
