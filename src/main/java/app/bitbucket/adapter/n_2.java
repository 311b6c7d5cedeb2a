package app.bitbucket.adapter;

/**
 * Room's EntityDeletionOrUpdateAdapter under its shrunk name. The DAOs bind the entity themselves,
 * so it adds only the entity type to y_2.
 */
public abstract class n_2<T> extends y_2 {
    public n_2(u_2 database) {
        super(database);
    }
}
