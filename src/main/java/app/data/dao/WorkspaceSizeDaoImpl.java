/*
 * Saves and looks up WorkspaceSize records, each holding a workspace slug, a size and a lastUpdate
 * time, through the u_2 database. insert runs the adapter's INSERT OR REPLACE, calling b, a and i
 * before it and m and j after it, like the other DAOs. getWorkspaceSize binds the slug, reads at
 * most one row and returns null when none matches.
 */
package app.data.dao;

import app.bitbucket.adapter.o_2;
import app.bitbucket.adapter.u_2;
import app.bitbucket.adapter.w_2;

import android.database.Cursor;

import com.lanvora.bitbuckler.model.entity.WorkspaceSize;

import converter.DateConverter;

import app.db.support.SupportStatement;

import java.time.LocalDateTime;

public final class WorkspaceSizeDaoImpl implements WorkspaceSizeDao {
  public final u_2 database;

  public final o_2<WorkspaceSize> insertionAdapter;

  public final DateConverter dateConverter = new DateConverter(1);

  public WorkspaceSizeDaoImpl(u_2 __db) {
    this.database = __db;
    this.insertionAdapter = new o_2<WorkspaceSize>(__db) {
      @Override
      public String c() {
        // OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `WorkspaceSize` (`workspaceSlug`,`size`,`lastUpdate`) VALUES (?,?,?)";
      }

      @Override
      public void e(SupportStatement stmt, WorkspaceSize value) {
        if (value.getWorkspaceSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWorkspaceSlug());
        }
        stmt.bindLong(2, value.getSize());
        // Stored as the converter's text, and getWorkspaceSize reads it back with
        // LocalDateTime.parse, so it must be ISO local date-time text.
        final String _tmp = dateConverter.fromLocalDateTime(value.getLastUpdate());
        stmt.bindString(3, _tmp);
      }
    };
  }

  @Override
  public void insert(WorkspaceSize workspaceSize) {
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      this.insertionAdapter.f(workspaceSize);
      this.database.m();
    } finally {
      // j() runs on success and on failure; m() runs only after f() returns normally.
      this.database.j();
    }
  }

  @Override
  public WorkspaceSize getWorkspaceSize(String workspaceSlug) {
    final String _sql = "SELECT * FROM workspaceSize WHERE workspaceSlug = ?";
    final w_2 _statement = w_2.e(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, workspaceSlug);
    this.database.b();
    final Cursor _cursor = c1.c_2.a(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfWorkspaceSlug = c1.b_2.a(_cursor, "workspaceSlug");
      final int _cursorIndexOfSize = c1.b_2.a(_cursor, "size");
      final int _cursorIndexOfLastUpdate = c1.b_2.a(_cursor, "lastUpdate");
      final WorkspaceSize _result;
      // Only the first row is read; with no match the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpWorkspaceSlug;
        if (_cursor.isNull(_cursorIndexOfWorkspaceSlug)) {
          _tmpWorkspaceSlug = null;
        } else {
          _tmpWorkspaceSlug = _cursor.getString(_cursorIndexOfWorkspaceSlug);
        }
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final LocalDateTime _tmpLastUpdate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLastUpdate);
        }
        // parse throws when the column is NULL or not ISO text, so such a row makes the lookup
        // fail.
        _tmpLastUpdate = LocalDateTime.parse(_tmp);
        _result = new WorkspaceSize(_tmpWorkspaceSlug,_tmpSize,_tmpLastUpdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }
}
