package app.bitbucket.adapter;

/**
 * androidx.room.RoomDatabase under its shrunk name, with the transaction members the DAO
 * implementations call.
 */
public abstract class u_2 extends Database {
    /** RoomDatabase.assertNotMainThread(). */
    public final void a() {
        assertNotMainThread();
    }

    /** RoomDatabase.assertNotSuspendingTransaction(). */
    public final void b() {
        assertNotSuspendingTransaction();
    }

    /** RoomDatabase.beginTransaction(). */
    @SuppressWarnings("deprecation")
    public final void i() {
        beginTransaction();
    }

    /** RoomDatabase.endTransaction(). */
    @SuppressWarnings("deprecation")
    public final void j() {
        endTransaction();
    }

    /** RoomDatabase.setTransactionSuccessful(). */
    @SuppressWarnings("deprecation")
    public final void m() {
        setTransactionSuccessful();
    }
}
