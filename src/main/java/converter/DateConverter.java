package converter;

import java.time.LocalDateTime;

/**
 * Room type converter for the date columns: a LocalDateTime is stored as its ISO-8601 text, which
 * the DAOs read back with LocalDateTime.parse. The text sorts in time order, which the
 * RecentRepository queries rely on.
 */
public final class DateConverter {
    /** The DAOs all build it with 1. */
    public final int kind;

    public DateConverter(int kind) {
        this.kind = kind;
    }

    public String fromLocalDateTime(LocalDateTime date) {
        return date == null ? null : date.toString();
    }
}
