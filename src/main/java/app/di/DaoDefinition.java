package app.di;

import com.lanvora.bitbuckler.model.datasource.database.AppDatabase;

/**
 * Returns the tracked-pull-request DAO of the AppDatabase resolved from the scope.
 */
public final class DaoDefinition extends td.j_2 implements sd.p_2 {

    public static final DaoDefinition INSTANCE = new DaoDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        AppDatabase db = (AppDatabase) SingleResolver.resolve((cg.a_2) receiver, "$this$single", (zf.a_2) arguments,
                "it", AppDatabase.class, null, null);
        yf.a_2 module = DatabaseModule.module;
        x7.e_2.f(db, "db");
        return db.trackedPullRequestDao();
    }

    public DaoDefinition() {
        super(2);
    }
}
