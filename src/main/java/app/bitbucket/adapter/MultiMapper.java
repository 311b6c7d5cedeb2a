/*
 * Bundles many small callbacks behind one class, with the kind fixed at construction choosing the
 * branch of apply. apply covers running statements, turning a page or the recent-repository list
 * into a stream, and reading a single long or all blob rows from a cursor. parse reads a thread
 * record from JSON and rejects objects that lack required fields, extract names the device form
 * factor, create builds the account screen, and combine merges a pull request, its account and a
 * page of values into one wrapped item. These other methods ignore kind.
 */
package app.bitbucket.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.account.AccountFragment;
import app.db.support.SupportDatabase;
import app.db.support.SupportStatement;
import app.loader.DataWrapper;
import app.pullrequest.items.PullRequestItem;
import callbacks.Mapper;
import callbacks.Receiver;
import crashmodel.FixedList;
import crashmodel.ThreadRecord;
import crashreport.ReportJsonParser;
import encoding.JsonEncoding;
import eventstore.EventStore;
import functions.ValueMapper;
import jobs.JobState;
import nullsafety.NullChecks;
import reactive.MapFunction;
import reactive.ZipFunction3;
import repository.RecentRepositoryStore;
import screens.FragmentCreator;
import storeconfig.StoreConfig;
import streams.CommentListSingle;
import streams.CommentSingle;
import strings.Concat;
import versions.VersionComponent;

public final class MultiMapper implements ValueMapper, FragmentCreator, Mapper, Receiver, EventStore.CursorFunction, VersionComponent.Extractor, ReportJsonParser.ObjectParser, ZipFunction3, MapFunction {
    /**
     * Chooses the apply branch; shared instances exist for kind zero and kinds two to eleven, so
     * kind one is reachable only by constructing a new instance.
     */
    public final int kind;
    public static final MultiMapper KIND_ZERO = new MultiMapper(0);
    public static final MultiMapper KIND_TWO = new MultiMapper(2);
    public static final MultiMapper KIND_THREE = new MultiMapper(3);
    public static final MultiMapper KIND_FOUR = new MultiMapper(4);
    public static final MultiMapper KIND_FIVE = new MultiMapper(5);
    public static final MultiMapper KIND_SIX = new MultiMapper(6);
    public static final MultiMapper KIND_SEVEN = new MultiMapper(7);
    public static final MultiMapper KIND_EIGHT = new MultiMapper(8);
    public static final MultiMapper KIND_NINE = new MultiMapper(9);
    public static final MultiMapper KIND_TEN = new MultiMapper(10);
    public static final MultiMapper KIND_ELEVEN = new MultiMapper(11);

    public MultiMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Takes a database and returns null, so this kind works as a step whose result is
            // ignored.
            case 0: {
                SupportDatabase db = (SupportDatabase) obj;
                return null;
            }
            case 1:
                // Runs the prepared statement as an update or delete and returns the statement's
                // result.
                return ((SupportStatement) obj).executeUpdateDelete();
            case 3:
                return CommentListSingle.fromIterable(((PagedResponse) obj).getValues());
            case 5:
                return CommentSingle.of(((RecentRepositoryStore) obj).recentRepositoryDao.getAll());
            case 6: {
                Cursor cursor = (Cursor) obj;
                StoreConfig config = EventStore.DEFAULT_CONFIG;
                // Reads the first column of the next row; an empty cursor yields 0 rather than
                // null, so callers cannot tell no row from a stored zero.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 7: {
                Cursor cursor = (Cursor) obj;
                StoreConfig config = EventStore.DEFAULT_CONFIG;
                // Collects every row's blob from column zero, summing their lengths on the way so
                // the result array can be sized once.
                ArrayList chunks = new ArrayList<>();
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                // Concatenate all blobs into a single array
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    // Each chunk is copied after the ones before it: chunks of 3 and 5 bytes fill
                    // offsets 0 to 2 and then 3 to 7 of an 8-byte array. A cursor with no rows
                    // gives an empty array.
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
            // Kinds two, four and eight to eleven read column zero of the current row, so the
            // caller must already have moved the cursor onto a row.
            default: {
                Cursor cursor = (Cursor) obj;
                int mode = JobState.MODE;
                return cursor.getLong(0);
            }
        }
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        JsonEncoding encoding = ReportJsonParser.ENCODING;
        // Keys may come in any order, and unknown keys are skipped so extra fields in the report
        // do not break parsing.
        reader.beginObject();
        String name = null;
        Integer importance = null;
        FixedList frames = null;
        while (reader.hasNext()) {
            switch (JsonKeys.nextKey(reader)) {
                case "frames": {
                    ArrayList list = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each frame goes through the shared frame parser, and the list is wrapped
                        // in a fixed list only after the whole array is read.
                        list.add(ReportJsonParser.parseFrame(reader));
                    }
                    reader.endArray();
                    frames = new FixedList<>(list);
                    continue;
                }
                case "name":
                    name = reader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    continue;
                case "importance":
                    importance = reader.nextInt();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // The names of all absent required fields are gathered first, so one exception reports
        // every missing field instead of only the first.
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = Concat.join(missing, " importance");
        }
        if (frames == null) {
            missing = Concat.join(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(Concat.join("Missing required properties:", missing));
        }
        // By this point name, importance and frames are all known to be set, because any gap threw
        // above.
        return new ThreadRecord(name, importance, frames, null);
    }

    @Override
    public final String extract(Object obj) {
        // Feature checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch features is classed as tv. The embedded check runs only on API
        // level 26 and later, and a device with none of these features yields an empty string.
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public final Object create(Object obj) {
        // The factory argument is only checked; each call returns a new account screen.
        NullChecks.checkParameter((androidx.fragment.app.FragmentFactory) obj, "it");
        Objects.requireNonNull(AccountFragment.Companion);
        return new AccountFragment();
    }

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3) {
        // The page's values list becomes the third part of the item, which is then wrapped for the
        // loader.
        PullRequest pullRequest = (PullRequest) obj;
        User user = (User) obj2;
        PagedResponse pagedResponse = (PagedResponse) obj3;
        NullChecks.checkValue(pullRequest, "pullRequest");
        NullChecks.checkValue(user, "account");
        List values = pagedResponse.getValues();
        PullRequestItem pullRequestItem = new PullRequestItem(pullRequest, user, values);
        return new DataWrapper<>(pullRequestItem);
    }

    @Override
    public final void accept(Object obj) {
        // Only casts the value and keeps nothing, so a non-String argument fails with
        // ClassCastException.
        String screenName = (String) obj;
    }
}
