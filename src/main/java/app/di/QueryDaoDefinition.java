package app.di;

import com.lanvora.bitbuckler.model.datasource.database.AppDatabase;

/**
 * Returns the recent-repository DAO of the AppDatabase resolved from the scope.
 */
public final class QueryDaoDefinition extends td.j_2 implements sd.p_2 {

    public static final QueryDaoDefinition INSTANCE = new QueryDaoDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        AppDatabase db = (AppDatabase) SingleResolver.resolve((cg.a_2) receiver, "$this$single", (zf.a_2) arguments,
                "it", AppDatabase.class, null, null);
        yf.a_2 module = DatabaseModule.module;
        x7.e_2.f(db, "db");
        return db.recentRepositoryDao();
    }

    public QueryDaoDefinition() {
        super(2);
    }
}
