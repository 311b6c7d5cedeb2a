/*
 * Supplies WorkspaceSizeDao to Koin. The definition resolves the AppDatabase from the calling
 * scope, with no qualifier and no parameters, and hands back that database's DAO instead of
 * building one itself.
 */
package app.di;

import com.lanvora.bitbuckler.model.datasource.database.AppDatabase;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.dao.WorkspaceSizeDao;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

/**
 * Returns the workspace-size DAO of the AppDatabase resolved from the scope.
 */
public final class WorkspaceSizeDaoDefinition implements Function2<Scope, ParametersHolder, WorkspaceSizeDao> {
    public static final WorkspaceSizeDaoDefinition INSTANCE = new WorkspaceSizeDaoDefinition();

    @Override
    public WorkspaceSizeDao invoke(Scope scope, ParametersHolder parameters) {
        // AppDatabase must already be bound in a scope this one can reach, or the get fails before
        // any DAO is made.
        AppDatabase db = scope.get(JvmClassMappingKt.getKotlinClass(AppDatabase.class), null, null);
        return db.workspaceSizeDao();
    }
}
