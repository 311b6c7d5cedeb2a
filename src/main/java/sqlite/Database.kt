package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/** The SQLite database Room hands its functions, under the name DispatchFunction casts to. */
typealias Database = SupportSQLiteDatabase
