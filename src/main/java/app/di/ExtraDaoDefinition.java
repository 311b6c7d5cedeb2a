/*
 * Provides the workspace DAO by resolving the AppDatabase from the Koin scope and asking it for
 * workspaceDao.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.lanvora.bitbuckler.model.datasource.database.AppDatabase;

public final class ExtraDaoDefinition extends td.j_2 implements sd.p_2 {

    public static final ExtraDaoDefinition INSTANCE = new ExtraDaoDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        AppDatabase db = (AppDatabase) SingleResolver.resolve((Scope) receiver, "$this$single", (ParametersHolder) arguments,
                "it", AppDatabase.class, null, null);
        Module module = DatabaseModule.module;
        x7.e_2.f(db, "db");
        // The DAO is taken from the resolved database instance, so its queries run against that
        // database.
        return db.workspaceDao();
    }

    public ExtraDaoDefinition() {
        super(2);
    }
}
