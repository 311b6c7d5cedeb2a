/*
 * Reads and writes LocalDateTime values as ISO offset date-time strings through the JSON reader
 * and writer types; reading keeps the local fields as written, and writing treats the value as
 * UTC.
 */
package json.time;

import ab.x_2;

import hb.c_2;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import x7.e_2;

public final class LocalDateTimeAdapter extends x_2 {
    @Override
    public Object a(hb.a_2 input) {
        e_2.f(input, "input");
        LocalDateTime time;
        try {
            // The parsed offset is dropped, not applied: 10:00+02:00 reads back as 10:00, not
            // 08:00.
            time = LocalDateTime.parse(input.M0(), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } catch (IllegalStateException e) {
            // The next token is not a string (e.g. JSON null): skip it
            input.T0();
            time = null;
        }
        return time;
    }

    @Override
    public void b(c_2 writer, Object value) {
        LocalDateTime time = (LocalDateTime) value;
        e_2.f(writer, "out");
        e_2.f(time, "value");
        writer.K0(time.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
    }
}
