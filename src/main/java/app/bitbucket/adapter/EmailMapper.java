/*
 * One class serves several unrelated callback interfaces, and the kind fixed at construction picks
 * which branch apply and parse take. apply can read a database path, wrap an email in a
 * single-item stream, sort and wrap a comment list, load the transport contexts that have events,
 * or test whether a cursor has rows. extract and create do not read kind and do the same work for
 * every instance.
 */
package app.bitbucket.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.lanvora.bitbuckler.model.entity.Email;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.comments.view.CommentDateComparator;
import app.db.support.SupportDatabase;
import callbacks.Mapper;
import collections.ListSorting;
import crashreport.ReportJsonParser;
import eventstore.EventStore;
import functions.ValueMapper;
import navigation.routing.StartFragment;
import nullsafety.NullChecks;
import results.FragmentArgs;
import screens.FragmentCreator;
import storeconfig.StoreConfig;
import streams.CommentListSingle;
import versions.VersionComponent;

public final class EmailMapper implements ValueMapper, Mapper, FragmentCreator, EventStore.CursorFunction, VersionComponent.Extractor, ReportJsonParser.ObjectParser {
    /**
     * Selects the branch in apply and parse; the shared instances cover kinds zero to six.
     */
    public final int kind;
    public static final EmailMapper KIND_ZERO = new EmailMapper(0);
    public static final EmailMapper KIND_ONE = new EmailMapper(1);
    public static final EmailMapper KIND_TWO = new EmailMapper(2);
    public static final EmailMapper KIND_THREE = new EmailMapper(3);
    public static final EmailMapper KIND_FOUR = new EmailMapper(4);
    public static final EmailMapper KIND_FIVE = new EmailMapper(5);
    public static final EmailMapper KIND_SIX = new EmailMapper(6);

    public EmailMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SupportDatabase) obj).getPath();
            case 1:
                return CommentListSingle.just(((Email) obj).getEmail());
            // Lists with one item or none are wrapped without sorting; longer lists are first
            // ordered with the comment-date comparator.
            case 3: {
                List comments = (List) obj;
                NullChecks.checkValue(comments, "it");
                if (comments.size() > 1) {
                    ListSorting.sortWith(comments, new CommentDateComparator<>());
                }
                return FragmentArgs.wrap(comments);
            }
            // The join keeps only contexts with at least one event, and distinct returns each
            // context once however many events it has. Rows are turned into context objects by
            // ObjectMapper kind six, which reads columns one to three by position, so the
            // select-list order must stay as written.
            case 4: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                StoreConfig config = EventStore.DEFAULT_CONFIG;
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), ObjectMapper.KIND_SIX);
            }
            // Kinds two, five and six, and any other unlisted value, come here: the result is true
            // when the cursor holds at least one row, and the cursor is not moved.
            default: {
                Cursor cursor = (Cursor) obj;
                StoreConfig config = EventStore.DEFAULT_CONFIG;
                return cursor.getCount() > 0;
            }
        }
    }

    @Override
    public final String extract(Object obj) {
        // A null application info yields an empty string; otherwise the target SDK level is
        // returned as decimal text, for example 33 becomes "33".
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object create(Object obj) {
        // The factory argument is only checked, never used; each call builds a new start screen.
        NullChecks.checkParameter((androidx.fragment.app.FragmentFactory) obj, "it");
        Objects.requireNonNull(StartFragment.Companion);
        return new StartFragment();
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Only kind seven parses an entry; no shared instance has kind seven, so all of them parse
        // a frame.
        switch (this.kind) {
            case 7:
                return ReportJsonParser.parseEntry(jsonReader);
            default:
                return ReportJsonParser.parseFrame(jsonReader);
        }
    }
}
