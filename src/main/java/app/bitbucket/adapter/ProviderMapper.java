/*
 * A third multi-purpose callback class, with apply and parse branching on the kind fixed at
 * construction. apply reports whether a database is in a transaction, runs an insert, sorts a
 * comment list by creation, streams page values, turns a failure into a lock timeout, or reads a
 * long from a cursor. parse reads either an item or a binary-image record whose required fields
 * are checked. then unwraps a cached document, extract reports the installer package, and create
 * builds the root tabs screen.
 */
package app.bitbucket.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.changes.CommentCreatedComparator;
import app.db.support.SupportDatabase;
import app.db.support.SupportStatement;
import app.workspace.list.RootTabsFragment;
import callbacks.Mapper;
import collections.ListSorting;
import crashmodel.BinaryImage;
import crashmodel.CharsetHolder;
import crashreport.ReportJsonParser;
import encoding.JsonEncoding;
import eventstore.EventStore;
import firestoredocs.Document;
import functions.ValueMapper;
import locking.LockTimeoutException;
import nullsafety.NullChecks;
import reactive.MapFunction;
import results.FragmentArgs;
import screens.FragmentCreator;
import storeconfig.StoreConfig;
import streams.CommentListSingle;
import strings.Concat;
import tasks.PendingTask;
import tasks.TaskContinuation;
import versions.VersionComponent;

public final class ProviderMapper implements ValueMapper, FragmentCreator, Mapper, EventStore.CursorFunction, VersionComponent.Extractor, ReportJsonParser.ObjectParser, TaskContinuation, MapFunction {
    public final int kind;
    public static final ProviderMapper KIND_ZERO = new ProviderMapper(0);
    public static final ProviderMapper KIND_ONE = new ProviderMapper(1);
    public static final ProviderMapper KIND_TWO = new ProviderMapper(2);
    public static final ProviderMapper KIND_THREE = new ProviderMapper(3);
    public static final ProviderMapper KIND_FOUR = new ProviderMapper(4);
    public static final ProviderMapper KIND_FIVE = new ProviderMapper(5);
    public static final ProviderMapper KIND_SIX = new ProviderMapper(6);
    public static final ProviderMapper KIND_SEVEN = new ProviderMapper(7);
    public static final ProviderMapper KIND_EIGHT = new ProviderMapper(8);
    public static final ProviderMapper KIND_NINE = new ProviderMapper(9);
    public static final ProviderMapper KIND_TEN = new ProviderMapper(10);
    public static final ProviderMapper KIND_ELEVEN = new ProviderMapper(11);

    public ProviderMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Boolean result of the database's inTransaction check, passed through unchanged.
                return ((SupportDatabase) obj).inTransaction();
            case 1:
                // Runs the prepared statement as an insert and returns the statement's result.
                return ((SupportStatement) obj).executeInsert();
            case 3: {
                List comments = (List) obj;
                NullChecks.checkValue(comments, "it");
                // Lists with one item or none are wrapped without sorting; longer lists are
                // ordered with the created-date comparator.
                if (comments.size() > 1) {
                    ListSorting.sortWith(comments, new CommentCreatedComparator<>());
                }
                return FragmentArgs.wrap(comments);
            }
            case 4:
                return CommentListSingle.fromIterable(((PagedResponse) obj).getValues());
            case 5: {
                Throwable exception = (Throwable) obj;
                StoreConfig config = EventStore.DEFAULT_CONFIG;
                // Throws in every case, keeping the incoming failure as the cause, so a failed
                // lock attempt surfaces as a timeout with the original error attached.
                throw new LockTimeoutException("Timed out while trying to acquire the lock.", exception);
            }
            case 6: {
                Cursor cursor = (Cursor) obj;
                StoreConfig config = EventStore.DEFAULT_CONFIG;
                // Unlike the reader in MultiMapper kind six, an empty cursor yields null rather
                // than 0, so callers can tell no row from a stored zero.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            default:
                // Kinds two and seven to eleven read column zero of the current row without moving
                // the cursor.
                return ((Cursor) obj).getLong(0);
        }
    }

    @Override
    public final Object parse(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 8:
                return ReportJsonParser.parseItem(reader);
            default: {
                JsonEncoding encoding = ReportJsonParser.ENCODING;
                // Keys may come in any order, and unknown keys are skipped.
                reader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                while (reader.hasNext()) {
                    switch (JsonKeys.nextKey(reader)) {
                        case "name":
                            name = reader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            continue;
                        case "size":
                            size = reader.nextLong();
                            continue;
                        case "uuid": {
                            // The uuid arrives Base64-encoded; flag 2 is the no-wrap mode, and the
                            // decoded bytes are read as text in the holder's charset.
                            byte[] decoded = Base64.decode(reader.nextString(), 2);
                            uuid = new String(decoded, CharsetHolder.CHARSET);
                            continue;
                        }
                        case "baseAddress":
                            baseAddress = reader.nextLong();
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                // baseAddress, size and name are required and all missing ones are gathered for
                // one exception; uuid is optional and may stay null.
                String missing;
                if (baseAddress == null) {
                    missing = " baseAddress";
                } else {
                    missing = "";
                }
                if (size == null) {
                    missing = Concat.join(missing, " size");
                }
                if (name == null) {
                    missing = Concat.join(missing, " name");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(Concat.join("Missing required properties:", missing));
                }
                return new BinaryImage(baseAddress, size, name, uuid, null);
            }
        }
    }

    @Override
    public final Object then(PendingTask task) throws FirebaseFirestoreException {
        // A document that is absent and known to be absent gives null. A document whose absence is
        // not known raises UNAVAILABLE instead, because it may still exist on the server.
        Document document = (Document) task.getResult();
        if (!document.exists()) {
            if (!document.isKnownMissing()) {
                throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE);
            }
            document = null;
        }
        return document;
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // A null installer name, such as for an app with no recorded installer, gives an empty
        // string; otherwise the name passes through the registrar helper before it is returned.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final Object create(Object obj) {
        // The factory argument is only checked; each call returns a new root tabs screen.
        NullChecks.checkParameter((androidx.fragment.app.FragmentFactory) obj, "it");
        return new RootTabsFragment();
    }
}
