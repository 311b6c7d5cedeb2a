/*
 * Adds execution to a bound program, either as an update or delete or as an insert.
 */
package app.db.support;

public interface SupportStatement extends SupportProgram {
    int executeUpdateDelete();

    long executeInsert();
}
