/*
 * Gives typed subclasses a statement base tied to a database, adding nothing of its own.
 */
package app.bitbucket.adapter;

public abstract class TypedBase<T> extends SharedStatement {
    public TypedBase(Database database) {
        super(database);
    }
}
