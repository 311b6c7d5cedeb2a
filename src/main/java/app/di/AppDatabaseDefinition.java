/*
 * Supplies the app's AppDatabase: it resolves the Application from the Koin scope, builds a
 * database configuration for the file "app.db", then loads the AppDatabase implementation class by
 * name through reflection, instantiates it and initializes it with that configuration. The
 * implementation name is derived from AppDatabase itself: its package, then its name with dots
 * turned into underscores and "_Impl" appended. Moving or renaming AppDatabase therefore changes
 * which class is loaded. A missing class, an inaccessible constructor or a failed instantiation is
 * rethrown as a RuntimeException naming AppDatabase.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.lanvora.bitbuckler.model.datasource.database.AppDatabase;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class AppDatabaseDefinition extends td.j_2 implements sd.p_2 {

    /**
     * Shared instance of this definition; the class holds no other state, so one object can serve
     * every resolution.
     */
    public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Application app = (Application) SingleResolver.resolve((Scope) receiver, "$this$single", (ParametersHolder) arguments,
                "it", Application.class, null, null);
        Module module = DatabaseModule.module;
        x7.e_2.f(app, "app");

        a1.u_2.b_2 container = new a1.u_2.b_2();
        Executor executor = l.a_2.c;
        f1.c_2 factory = new f1.c_2();

        // Journal mode 3 (write-ahead logging) unless the device is low on RAM, then 2 (truncate)
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager service also selects mode 2, the same as a low-RAM device.
        int journalMode = (activityManager != null && !activityManager.isLowRamDevice()) ? 3 : 2;

        // The same executor object fills both executor positions of the configuration.
        a1.l_2 databaseConfig = new a1.l_2(app, "app.db", factory, container, null, false, journalMode, executor,
                executor, null, true, false, null, null, null, null, null, null);

        String fullPackage = AppDatabase.class.getPackage().getName();
        String fullClassName = AppDatabase.class.getCanonicalName();
        // Strips the package prefix plus its dot. For example,
        // "com.lanvora.bitbuckler.model.datasource.database.AppDatabase" becomes "AppDatabase". A
        // nested name keeps its outer part, such as "Outer.Inner".
        fullClassName = !fullPackage.isEmpty() ? fullClassName.substring(fullPackage.length() + 1) : fullClassName;

        // Example: "AppDatabase" gives "AppDatabase_Impl", and "Outer.Inner" gives
        // "Outer_Inner_Impl".
        String postfix = fullClassName.replace('.', '_') + "_Impl";
        try {
            // With an empty package the bare postfix is loaded; here it yields
            // "com.lanvora.bitbuckler.model.datasource.database.AppDatabase_Impl".
            String pkg = fullPackage.isEmpty() ? postfix : fullPackage + "." + postfix;

            // Loading through AppDatabase's own class loader, with class initialization on, finds
            // the class beside AppDatabase; newInstance needs an accessible no-argument
            // constructor.
            AppDatabase db = (AppDatabase) Class.forName(pkg, true, AppDatabase.class.getClassLoader()).newInstance();

            // RoomDatabase.init builds the open helper, adds the auto-migration to the container and
            // checks the required auto-migration specs and type converters against the configuration.
            db.init(databaseConfig);

            return db;

        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for "
                    + AppDatabase.class.getCanonicalName() + ". " + postfix + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor"
                    + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of "
                    + AppDatabase.class.getCanonicalName());
        }

    }

    public AppDatabaseDefinition() {
        super(2);
    }
}
