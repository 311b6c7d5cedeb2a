/*
 * Stores recently entered repositories in the RecentRepository table through the u_2 database.
 * Writes use objects built once in the constructor, each supplying its SQL through c(). getAll
 * builds its SELECT on each call and maps every cursor row back into a RecentRepository. Each
 * write calls b(), a() and i() on the database first, m() only after its statement succeeds, and
 * j() on every path. isPrivate is stored as 1 or 0, and links as the avatar href alone.
 */
package app.data.dao;

import app.bitbucket.adapter.n_2;
import app.bitbucket.adapter.o_2;
import app.bitbucket.adapter.u_2;
import app.bitbucket.adapter.w_2;
import app.bitbucket.adapter.y_2;

import android.database.Cursor;

import com.lanvora.bitbuckler.model.entity.Link;
import com.lanvora.bitbuckler.model.entity.Links;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;

import converter.DateConverter;

import app.db.support.SupportStatement;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class RecentRepositoryDaoImpl implements RecentRepositoryDao {
  /**
   * Shared by every adapter and query below and by all five operations, each of which drives it in
   * the same b, a, i, m, j order.
   */
  public final u_2 database;

  public final o_2<RecentRepository> insertionAdapter;

  public final n_2<RecentRepository> deletionAdapter;

  public final y_2 trimQuery;

  public final y_2 deleteAllQuery;

  /**
   * Formats lastEntrance for storage, but getAll parses the column with LocalDateTime.parse, so
   * this converter's output must stay in ISO local date-time form.
   */
  public final DateConverter dateConverter = new DateConverter(1);

  public RecentRepositoryDaoImpl(u_2 __db) {
    this.database = __db;
    this.insertionAdapter = new o_2<RecentRepository>(__db) {
      @Override
      public String c() {
        // OR REPLACE overwrites a row that conflicts on a unique key instead of failing; the seven
        // placeholders follow this column order, and e() binds by those positions.
        return "INSERT OR REPLACE INTO `RecentRepository` (`uuid`,`name`,`isPrivate`,`slug`,`workspaceSlug`,`lastEntrance`,`links`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(SupportStatement stmt, RecentRepository value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // SQLite has no boolean column, so privacy is stored as 1 or 0, and getAll treats any
        // non-zero value as true.
        final int _tmp = value.isPrivate() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        if (value.getWorkspaceSlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkspaceSlug());
        }
        final String _tmp_1 = dateConverter.fromLocalDateTime(value.getLastEntrance());
        stmt.bindString(6, _tmp_1);
        // links are stored as the avatar link only
        final String _tmp_2 = value.getLinks().getAvatar().getHref();
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
    // Deletes by uuid alone and ignores the entity's other fields; a null uuid binds NULL, which
    // the = comparison never matches.
    this.deletionAdapter = new n_2<RecentRepository>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `RecentRepository` WHERE `uuid` = ?";
      }
    };
    this.trimQuery = new y_2(__db) {
      @Override
      public String c() {
        // Keeps the ten newest rows by lastEntrance: with 12 rows the subquery returns the 10
        // newest uuids and the 2 oldest rows are deleted, while with 10 or fewer rows nothing is
        // removed.
        final String _query = "\n"
                + "        DELETE FROM recentRepository \n"
                + "        WHERE uuid NOT IN \n"
                + "        (SELECT uuid from recentRepository \n"
                + "        ORDER BY lastEntrance DESC LIMIT 10)\n"
                + "        ";
        return _query;
      }
    };
    this.deleteAllQuery = new y_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM recentRepository";
        return _query;
      }
    };
  }

  @Override
  public void insert(RecentRepository recentRepository) {
    // m() runs only if f() returns normally, while the finally block calls j() either way.
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      this.insertionAdapter.f(recentRepository);
      this.database.m();
    } finally {
      this.database.j();
    }
  }

  @Override
  public void delete(RecentRepository recentRepository) {
    this.database.b();
    this.database.a();
    this.database.i();
    try {
      // On any throw the statement goes to d() and the exception is rethrown, so the flag reset
      // and m() below happen only after a successful delete.
      final SupportStatement _stmt = this.deletionAdapter.a();
      try {
        if (recentRepository.getUuid() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, recentRepository.getUuid());
        }
        _stmt.executeUpdateDelete();
      } catch (Throwable t) {
        this.deletionAdapter.d(_stmt);
        throw t;
      }
      // hand the shared statement back
      if (_stmt == this.deletionAdapter.c) {
        this.deletionAdapter.a.set(false);
      }
      this.database.m();
    } finally {
      this.database.j();
    }
  }

  @Override
  public void trimToLimit() {
    this.database.b();
    // Unlike delete, the statement is fetched before a() and i(); j() appears in the catch and
    // after the try, so it runs once on either path, and a failure skips the flag reset.
    final SupportStatement _stmt = this.trimQuery.a();
    this.database.a();
    this.database.i();
    try {
      _stmt.executeUpdateDelete();
      this.database.m();
    } catch (Throwable t) {
      this.database.j();
      this.trimQuery.d(_stmt);
      throw t;
    }
    this.database.j();
    // hand the shared statement back
    if (_stmt == this.trimQuery.c) {
      this.trimQuery.a.set(false);
    }
  }

  @Override
  public void deleteAll() {
    this.database.b();
    final SupportStatement _stmt = this.deleteAllQuery.a();
    this.database.a();
    this.database.i();
    try {
      _stmt.executeUpdateDelete();
      this.database.m();
    } catch (Throwable t) {
      this.database.j();
      this.deleteAllQuery.d(_stmt);
      throw t;
    }
    this.database.j();
    // hand the shared statement back
    if (_stmt == this.deleteAllQuery.c) {
      this.deleteAllQuery.a.set(false);
    }
  }

  @Override
  public List<RecentRepository> getAll() {
    final String _sql = "SELECT * FROM recentRepository ORDER BY lastEntrance DESC";
    final w_2 _statement = w_2.e(_sql, 0);
    this.database.b();
    final Cursor _cursor = c1.c_2.a(this.database, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, so each row is read by index.
      final int _cursorIndexOfUuid = c1.b_2.a(_cursor, "uuid");
      final int _cursorIndexOfName = c1.b_2.a(_cursor, "name");
      final int _cursorIndexOfIsPrivate = c1.b_2.a(_cursor, "isPrivate");
      final int _cursorIndexOfSlug = c1.b_2.a(_cursor, "slug");
      final int _cursorIndexOfWorkspaceSlug = c1.b_2.a(_cursor, "workspaceSlug");
      final int _cursorIndexOfLastEntrance = c1.b_2.a(_cursor, "lastEntrance");
      final int _cursorIndexOfLinks = c1.b_2.a(_cursor, "links");
      final List<RecentRepository> _result = new ArrayList<RecentRepository>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentRepository _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpIsPrivate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
        _tmpIsPrivate = _tmp != 0;
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpWorkspaceSlug;
        if (_cursor.isNull(_cursorIndexOfWorkspaceSlug)) {
          _tmpWorkspaceSlug = null;
        } else {
          _tmpWorkspaceSlug = _cursor.getString(_cursorIndexOfWorkspaceSlug);
        }
        final LocalDateTime _tmpLastEntrance;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastEntrance)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastEntrance);
        }
        // LocalDateTime.parse throws on null or non-ISO text, so one row with a NULL or malformed
        // lastEntrance makes the whole call fail.
        _tmpLastEntrance = LocalDateTime.parse(_tmp_1);
        final Links _tmpLinks;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLinks)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLinks);
        }
        // Only the avatar href was stored, so the rebuilt Links wraps a single Link holding that
        // href, which may be null.
        _tmpLinks = new Links(new Link(_tmp_2));
        _item = new RecentRepository(_tmpUuid,_tmpName,_tmpIsPrivate,_tmpSlug,_tmpWorkspaceSlug,_tmpLastEntrance,_tmpLinks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }
}
