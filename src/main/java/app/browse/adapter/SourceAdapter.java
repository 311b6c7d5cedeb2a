/*
 * Drives a RecyclerView over a mixed list whose elements may be Source entries, a back row, a
 * loading footer or anything else, which becomes an error row, choosing each row's layout from the
 * element's class. The items list is the single state every callback reads, so its contents at
 * call time decide the row count, types and bound data. Three callbacks are stored at
 * construction; bound back and retry rows reach onBackClick and onRetryClick through
 * RowClickListener, and hasErrorFooter and hasLoadingFooter let callers inspect the list.
 */
package app.browse.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickListener;
import app.binding.RetryBinding;
import app.binding.ItemSourceBackBinding;
import app.binding.ItemSourceFileBinding;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.source.Source;

import kotlin.Unit;

import kd.j_2;

import paging.ErrorItem;
import paging.FooterItem;

import sd.l_2;

import startup.StartupException;

import td.p_2;

import zd.h_2;

import java.util.ArrayList;
import java.util.List;

public final class SourceAdapter extends RecyclerView.Adapter {
    public final l_2<Source, Unit> onSourceClick;
    public final sd.a_2<Unit> onBackClick;
    public final sd.a_2<Unit> onRetryClick;
    /**
     * Mutable, adapter-owned list created empty; because RecyclerView caches counts and types,
     * anyone changing it must also call the matching notify method.
     */
    public final List<Object> items;
    /**
     * Set when the adapter is attached to a RecyclerView and null before that.
     */
    public RecyclerView recyclerView;

    public SourceAdapter(l_2<? super Source, Unit> onSourceClick, sd.a_2<Unit> onBackClick, sd.a_2<Unit> onRetryClick) {
        this.onSourceClick = (l_2<Source, Unit>) onSourceClick;
        this.onBackClick = onBackClick;
        this.onRetryClick = onRetryClick;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);

        // Element class picks the type: Source 0, BackItem 1, FooterItem 2, and anything else 3,
        // so an ErrorItem or any unrecognised object lands on the error row.
        return item instanceof Source ? 0 :
                item instanceof BackItem ? 1 :
                        item instanceof FooterItem ? 2 : 3;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof FileViewHolder) {

            FileViewHolder fileViewHolder = (FileViewHolder) holder;

            Source source = (Source) items.get(position);

            // The holder's binding field, read with its property metadata, yields the file row's
            // ItemSourceFileBinding.
            ItemSourceFileBinding binding = (ItemSourceFileBinding) fileViewHolder.binding.a(fileViewHolder, FileViewHolder.bindingProperties[0]);

            ImageView icon = binding.image;

            int iconRes;
            // COMMIT_DIRECTORY shows a folder icon and COMMIT_FILE a file icon; e.g. a Source of
            // type COMMIT_FILE gets R.drawable.ic_file.
            switch (source.getType()) {
                case COMMIT_DIRECTORY:
                    iconRes = R.drawable.ic_folder;
                    break;
                case COMMIT_FILE:
                    iconRes = R.drawable.ic_file;
                    break;
                default:
                    // Any other source type aborts binding with StartupException rather than
                    // showing a row without an icon.
                    throw new StartupException();
            }

            icon.setImageResource(iconRes);

            binding.title.setText(source.getName());


        } else if (holder instanceof BackViewHolder) {

            SourceAdapter.BackViewHolder backViewHolder = (SourceAdapter.BackViewHolder) holder;

            LinearLayout root = ((ItemSourceBackBinding) backViewHolder.binding.a(backViewHolder, BackViewHolder.bindingProperties[0])).root;

            // A new RowClickListener of kind 0 is set on each bind, replacing the previous one, so
            // clicking the row goes to onBackClick.
            root.setOnClickListener(new RowClickListener(SourceAdapter.this, 0));

        } else if (holder instanceof ErrorViewHolder) {

            ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;

            Button retryButton = ((RetryBinding) errorViewHolder.binding.a(errorViewHolder, ErrorViewHolder.bindingProperties[0])).retryButton;

            // Kind 1 routes the retry button to onRetryClick; a ProgressViewHolder matches none of
            // these branches and needs no binding.
            retryButton.setOnClickListener(new RowClickListener(SourceAdapter.this, 1));

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reading the nested conditional: type 0 gives FileViewHolder, 1 BackViewHolder, 2
        // ProgressViewHolder and any other value ErrorViewHolder, matching getItemViewType.
        return viewType != 0 ?  (viewType != 1 ?  (viewType != 2 ?

                new ErrorViewHolder(AppUtils.inflate2(parent, R.layout.item_progress_error, false, 2)) :


                new ProgressViewHolder(AppUtils.inflate2(parent, R.layout.item_progress, false, 2))) :


                new BackViewHolder(AppUtils.inflate2(parent, R.layout.item_source_back, false, 2))) :


                new FileViewHolder(AppUtils.inflate2(parent, R.layout.item_source_file, false, 2));
    }

    public final class FileViewHolder extends BaseViewHolder {
        public final by.kirich1409.viewbindingdelegate.f_2 binding = new by.kirich1409.viewbindingdelegate.d_2<>(new FileBindingFactory());
        public static final h_2[] bindingProperties = new h_2[]{new p_2(SourceAdapter.FileViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemSourceFileBinding;", 0)};

        public FileViewHolder(View itemView) {
            super(itemView);

            // File rows get their ClickListener once, at creation; back and error rows get theirs
            // during binding instead.
            itemView.setOnClickListener(new ClickListener(SourceAdapter.this, this));
        }
    }

    public final class BackViewHolder extends BaseViewHolder {
        public final by.kirich1409.viewbindingdelegate.f_2 binding = new by.kirich1409.viewbindingdelegate.d_2<>(new BackBindingFactory());
        public static final h_2[] bindingProperties = new h_2[]{new p_2(SourceAdapter.BackViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemSourceBackBinding;", 0)};

        public BackViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ErrorViewHolder extends BaseViewHolder {
        public final by.kirich1409.viewbindingdelegate.f_2 binding = new by.kirich1409.viewbindingdelegate.d_2<>(new ErrorBindingFactory());
        public static final h_2[] bindingProperties = new h_2[]{new p_2(SourceAdapter.ErrorViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemProgressErrorBinding;", 0)};

        public ErrorViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ProgressViewHolder extends BaseViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The emptiness test runs first, so j_2.j0 is never called on an empty list; the result is
     * true only when j_2.j0 returns an ErrorItem.
     */
    public final boolean hasErrorFooter() {
        return !this.items.isEmpty() && j_2.j0((List)this.items) instanceof ErrorItem;
    }

    /**
     * Same guard as hasErrorFooter, but tests for a FooterItem, the element that getItemViewType
     * maps to the progress row.
     */
    public final boolean hasLoadingFooter() {
        return !this.items.isEmpty() && j_2.j0((List)this.items) instanceof FooterItem;
    }
}
