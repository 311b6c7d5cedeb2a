package room;

/**
 * androidx.room.RoomDatabase as AppDatabase names it, through u_2 so that the generated DAOs can
 * take the database under that name.
 */
public abstract class RoomDatabase extends app.bitbucket.adapter.u_2 {
}
