/*
 * Gathers another set of small callbacks under one class, switching on the kind fixed at
 * construction in apply and parse. apply lists attached databases, turns a page into a stream of
 * its values, marks a page of pull requests as the user's own and rebuilds it with tracked copies,
 * wraps an issue for display, and decodes transport-context rows from a cursor. The row decoder is
 * the reader that EmailMapper applies after its join query, so its column positions follow that
 * query's select list.
 */
package app.bitbucket.adapter;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestType;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.db.support.SupportDatabase;
import app.loader.DataWrapper;
import app.pullrequest.items.IssueItem;
import ui.main.MainFragment;
import callbacks.Mapper;
import collections.IterableSizes;
import components.ComponentDefaults;
import crashreport.ReportJsonParser;
import deferred.Deferred;
import deferred.ValueProvider;
import eventstore.EventStore;
import functions.ValueMapper;
import nullsafety.NullChecks;
import priority.PriorityMapping;
import reactive.MapFunction;
import screens.FragmentCreator;
import storeconfig.StoreConfig;
import streams.CommentListSingle;
import transportctx.AutoDeliveryContext;
import transportctx.DeliveryContext;

public final class ObjectMapper implements ValueMapper, Mapper, FragmentCreator, EventStore.CursorFunction, Deferred.Handler, ReportJsonParser.ObjectParser, com.google.firebase.database.collection.c_2.a_2.a_3, MapFunction {
    /**
     * Shared instances cover kinds zero to eleven; kinds two and seven to eleven reach the default
     * cursor read in apply.
     */
    public final int kind;
    public static final ObjectMapper KIND_ZERO = new ObjectMapper(0);
    public static final ObjectMapper KIND_ONE = new ObjectMapper(1);
    public static final ObjectMapper KIND_TWO = new ObjectMapper(2);
    public static final ObjectMapper KIND_THREE = new ObjectMapper(3);
    public static final ObjectMapper KIND_FOUR = new ObjectMapper(4);
    public static final ObjectMapper KIND_FIVE = new ObjectMapper(5);
    public static final ObjectMapper KIND_SIX = new ObjectMapper(6);
    public static final ObjectMapper KIND_SEVEN = new ObjectMapper(7);
    public static final ObjectMapper KIND_EIGHT = new ObjectMapper(8);
    public static final ObjectMapper KIND_NINE = new ObjectMapper(9);
    public static final ObjectMapper KIND_TEN = new ObjectMapper(10);
    public static final ObjectMapper KIND_ELEVEN = new ObjectMapper(11);

    public ObjectMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SupportDatabase) obj).getAttachedDbs();
            case 1:
                return CommentListSingle.fromIterable(((PagedResponse) obj).getValues());
            // The incoming pull requests are changed in place before they are copied, so the
            // original response's items are marked as mine as well.
            case 3: {
                PagedResponse response = (PagedResponse) obj;
                Iterator iterator = response.getValues().iterator();
                while (iterator.hasNext()) {
                    ((PullRequest) iterator.next()).setType(PullRequestType.MINE);
                }
                int page = response.getPage();
                int size = response.getValues().size();
                int pagelen = response.getPagelen();
                Iterable values = response.getValues();
                NullChecks.checkParameter(values, "<this>");
                // Initial capacity comes from the size of the values, with 10 passed as the
                // default to the sizing helper.
                ArrayList trackedList = new ArrayList(IterableSizes.sizeOrDefault(values, 10));
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    // Each pull request is converted with toTracked, keeping the page order.
                    trackedList.add(((PullRequest) it.next()).toTracked());
                }
                return new PagedResponse(page, size, pagelen, trackedList, response.getNext());
            }
            case 4:
                return CommentListSingle.fromIterable(((PagedResponse) obj).getValues());
            case 5: {
                Issue issue = (Issue) obj;
                NullChecks.checkValue(issue, "it");
                IssueItem issueItem = new IssueItem(issue);
                return new DataWrapper<>(issueItem);
            }
            case 6: {
                // Builds one delivery context per row: column 1 is the backend name, column 2 a
                // priority code mapped to a priority, and column 3 optional Base64 extras; column
                // 0 is not read.
                Cursor cursor = (Cursor) obj;
                StoreConfig config = EventStore.DEFAULT_CONFIG;
                ArrayList contexts = new ArrayList<>();
                while (cursor.moveToNext()) {
                    DeliveryContext.Builder builder = DeliveryContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null extras column stays null rather than becoming an empty array; flag 0
                    // is the default Base64 decoding mode.
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    // The builder is cast to the concrete builder so that extras can be set on its
                    // field directly, which requires DeliveryContext.builder to return that type.
                    AutoDeliveryContext.Builder contextBuilder = (AutoDeliveryContext.Builder) builder;
                    contextBuilder.extras = extras;
                    contexts.add(contextBuilder.build());
                }
                return contexts;
            }
            default:
                // Reads column zero of the current row without moving the cursor.
                return ((Cursor) obj).getLong(0);
        }
    }

    @Override
    public final Object create(Object obj) {
        // The factory argument is only checked; each call returns a new main screen.
        NullChecks.checkParameter((androidx.fragment.app.FragmentFactory) obj, "it");
        Objects.requireNonNull(MainFragment.Companion);
        return new MainFragment();
    }

    @Override
    public final void handle(ValueProvider provider) {
        // Reads the default handler into a local and does nothing with the provider.
        Deferred.Handler<Object> handler = ComponentDefaults.DEFAULT_HANDLER;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            // Only kind eight parses an item; every other kind parses a frame.
            case 8:
                return ReportJsonParser.parseItem(jsonReader);
            default:
                return ReportJsonParser.parseFrame(jsonReader);
        }
    }
}
