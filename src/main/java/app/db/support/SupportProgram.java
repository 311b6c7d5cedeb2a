/*
 * Binds NULL, integer or text values to statement parameters by index.
 */
package app.db.support;

import java.io.Closeable;

public interface SupportProgram extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
