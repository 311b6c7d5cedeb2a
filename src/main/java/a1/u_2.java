package a1;

import androidx.room.RoomDatabase;

/**
 * androidx.room.RoomDatabase under its shrunk name; only its nested MigrationContainer is named
 * from here.
 */
public final class u_2 {
    private u_2() {
    }

    /** RoomDatabase.MigrationContainer. */
    public static class b_2 extends RoomDatabase.MigrationContainer {
    }
}
