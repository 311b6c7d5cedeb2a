package app.di;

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

/**
 * Builds the single AppDatabase from the Application resolved from the scope. Any mismatch between
 * the required auto-migration specs or type converters and those in the configuration throws
 * IllegalArgumentException, and no database is returned.
 */
public final class AppDatabaseDefinition extends td.j_2 implements sd.p_2 {

    public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

    @Override
    public Object l(Object receiver, Object arguments) {
        Application app = (Application) SingleResolver.resolve((cg.a_2) receiver, "$this$single", (zf.a_2) arguments,
                "it", Application.class, null, null);
        yf.a_2 module = DatabaseModule.module;
        x7.e_2.f(app, "app");

        a1.u_2.b_2 container = new a1.u_2.b_2();
        Executor executor = l.a_2.c;
        f1.c_2 factory = new f1.c_2();

        // Journal mode 3 (write-ahead logging) unless the device is low on RAM, then 2 (truncate)
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        int journalMode = (activityManager != null && !activityManager.isLowRamDevice()) ? 3 : 2;

        a1.l_2 databaseConfig = new a1.l_2(app, "app.db", factory, container, null, false, journalMode, executor,
                executor, null, true, false, null, null, null, null, null, null);

        String fullPackage = AppDatabase.class.getPackage().getName();
        String fullClassName = AppDatabase.class.getCanonicalName();
        // Strips the package prefix plus its dot. For example,
        // "com.lanvora.bitbuckler.model.datasource.database.AppDatabase" becomes "AppDatabase". A
        // nested name keeps its outer part, such as "Outer.Inner".
        fullClassName = !fullPackage.isEmpty() ? fullClassName.substring(fullPackage.length() + 1) : fullClassName;

        // Nested-class dots become underscores, so "Outer.Inner" gives "Outer_Inner_Impl" and
        // "AppDatabase" gives "AppDatabase_Impl".
        String postfix = fullClassName.replace('.', '_') + "_Impl";
        try {
            // A class in the default package has an empty package name, so the implementation name
            // is used without a prefix.
            String pkg = fullPackage.isEmpty() ? postfix : fullPackage + "." + postfix;

            AppDatabase db = (AppDatabase) Class.forName(pkg, true, AppDatabase.class.getClassLoader()).newInstance();

            // This must run first, because c is read by the helper lookups and the write-ahead
            // logging setting below.
            db.c = db.d(databaseConfig);

            Set requiredAutoMigrationSpecs = db.f();

            BitSet usedAutoMigrationSpecs = new BitSet();
            // The configured specs are scanned from the end, so the last instance assignable to a
            // required spec is the one registered in g. Its index is marked used.
            for (Class spec : (Set<Class>) requiredAutoMigrationSpecs) {
                int index = -1;
                for (int i = databaseConfig.f.size() - 1; i >= 0; --i) {
                    if (spec.isAssignableFrom(databaseConfig.f.get(i).getClass())) {
                        usedAutoMigrationSpecs.set(i);
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    throw new IllegalArgumentException("A required auto migration spec ("
                            + spec.getCanonicalName() + ") is missing in the database configuration.");
                }

                db.g.put(spec, databaseConfig.f.get(index));
            }

            // Every configured spec must have been matched. If two instances fit the same spec,
            // only the later one is marked, so the earlier one triggers this exception.
            for (int i = databaseConfig.f.size() - 1; i >= 0; i--) {
                if (!usedAutoMigrationSpecs.get(i)) {
                    throw new IllegalArgumentException("Unexpected auto migration specs found. "
                            + "Annotate AutoMigrationSpec implementation with "
                            + "@ProvidedAutoMigrationSpec annotation or remove this "
                            + "spec from the builder.");
                }
            }


            for (b1.b_2 migration : db.e(db.g)) {
                // An auto migration is skipped when the container already holds any migration from
                // the same start version, whatever its end version.
                if (!Collections.unmodifiableMap(databaseConfig.d.a).containsKey(migration.a)) {
                    a1.u_2.b_2 migrationContainer = databaseConfig.d;
                    b1.b_2[] migrations = new b1.b_2[]{migration};
                    Objects.requireNonNull(migrationContainer);

                    for (b1.b_2 migration1 : migrations) {
                        int start = migration1.a;
                        int end = migration1.b;

                        // Migrations are keyed by start version, then by end version. A later
                        // migration with the same start and end replaces the earlier one.
                        TreeMap<Integer, b1.b_2> targetMap = migrationContainer.a.get(start);
                        if (targetMap == null) {
                            targetMap = new TreeMap<>();
                            migrationContainer.a.put(start, targetMap);
                        }

                        b1.b_2 older = targetMap.get(end);
                        if (older != null) {
                            older.toString();
                            migration1.toString();
                        }

                        targetMap.put(end, migration1);

                    }

                }

            }

            a1.x_2 configurableOpenHelper = db.n(a1.x_2.class, db.c);
            if (configurableOpenHelper != null) {
                configurableOpenHelper.t = databaseConfig;
            }

            a1.i_2 delegatingDatabase = db.n(a1.i_2.class, db.c);
            if (delegatingDatabase != null) {
                Objects.requireNonNull(db.d);
                throw null;
            }

            // Write-ahead logging is enabled only for journal mode 3, so low-RAM devices never get
            // it.
            boolean wal = databaseConfig.g == 3;
            db.c.setWriteAheadLoggingEnabled(wal);
            db.f = null;
            db.b = databaseConfig.h;
            new ArrayDeque<>();
            db.e = false;


            Map requiredTypeConverters = db.g();
            BitSet usedTypeConverters = new BitSet();
            // Same matching rule as the specs: the last assignable converter instance wins and is
            // stored in k under the required class.
            for (Map.Entry entry : (Set<Map.Entry>) requiredTypeConverters.entrySet()) {
                Class key = (Class) entry.getKey();
                for (Class aClass : (List<Class>) entry.getValue()) {
                    int index2 = -1;
                    for (int i2 = databaseConfig.e.size() - 1; i2 >= 0; i2--) {
                        if (aClass.isAssignableFrom(databaseConfig.e.get(i2).getClass())) {
                            usedTypeConverters.set(i2);
                            index2 = i2;
                            break;
                        }
                    }
                    if (index2 < 0) {
                        throw new IllegalArgumentException("A required type converter (" + aClass + ") for "
                                + key.getCanonicalName() + " is missing in the database configuration.");
                    }
                    db.k.put(aClass, databaseConfig.e.get(index2));
                }
            }
            // A converter that no required class matched is rejected, as is an earlier duplicate
            // of a matched type.
            for (int i3 = databaseConfig.e.size() - 1; i3 >= 0; i3--) {
                if (!(usedTypeConverters.get(i3))) {
                    throw new IllegalArgumentException("Unexpected type converter " + databaseConfig
                            .e.get(i3) + ". Annotate TypeConverter class with "
                            + "@ProvidedTypeConverter annotation or remove this converter from the builder.");
                }
            }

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
