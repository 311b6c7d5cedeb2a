/*
 * Paged RecyclerView adapter that lists workspaces and can end with one status row. The items list
 * mixes Workspace entries with FooterItem and ErrorItem markers; getItemViewType turns them into
 * view types 0, 1 and 2, and onCreateViewHolder maps those to workspace, progress and error
 * holders. onBindViewHolder fills only workspace and error rows. hasError and isLoading inspect
 * only the last item, so a status marker is expected at the end of the list.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.Workspace;

import app.adapter.ClickListener;
import app.adapter.RetryClickListener;
import app.binding.HeaderBinding;
import app.binding.RetryBinding;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;

import by.kirich1409.viewbindingdelegate.d_2;
import by.kirich1409.viewbindingdelegate.f_2;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import collections.CollectionExtensions;

import paging.ErrorItem;
import paging.FooterItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.PropertyReference1Impl;
import internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class WorkspaceAdapter extends RecyclerView.Adapter {
    /**
     * Holds Workspace, FooterItem and ErrorItem objects together; positions in it are adapter
     * positions, and onBindViewHolder casts the entry at a workspace row's position to Workspace.
     */
    public final List<Object> items = new ArrayList();
    public final Function0<Unit> onLoadMore;
    public final Function1<Workspace, Unit> onWorkspaceClick;
    /**
     * Stored when the adapter is attached to a RecyclerView; stays null until then.
     */
    public RecyclerView recyclerView;

    public final class ErrorViewHolder extends BaseViewHolder {

        public static final KProperty[] bindingProperties;

        /**
         * The binder builds a RetryBinding from the error row's view; onBindViewHolder fetches it
         * to wire the retry button.
         */
        public final f_2 bindingDelegate = new d_2<>(new ErrorViewHolderBinder());

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(ErrorViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemProgressErrorBinding;", 0);
            Objects.requireNonNull(Reflection.factory);
            properties[0] = property;
            bindingProperties = properties;
        }

        public ErrorViewHolder(View view) {
            super(view);
        }
    }

    /**
     * This holder has no binding, and onBindViewHolder does nothing for it.
     */
    public final class ProgressViewHolder extends BaseViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
        }
    }

    public final class WorkspaceViewHolder extends BaseViewHolder {

        public static final KProperty[] bindingProperties;

        public final f_2 bindingDelegate = new d_2<>(new WorkspaceViewHolderBinder());

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(WorkspaceViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemWorkspaceBinding;", 0);
            Objects.requireNonNull(Reflection.factory);
            properties[0] = property;
            bindingProperties = properties;
        }

        public WorkspaceViewHolder(View view) {
            super(view);
            view.setOnClickListener(new ClickListener(WorkspaceAdapter.this, this));
        }
    }

    public WorkspaceAdapter(Function1<? super Workspace, Unit> onWorkspaceClick, Function0<Unit> onLoadMore) {
        this.onWorkspaceClick = (Function1<Workspace, Unit>) onWorkspaceClick;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Any item that is neither a Workspace nor a FooterItem gets type 2; e.g. an ErrorItem at
        // the end yields 2 and so an ErrorViewHolder.
        Object obj = this.items.get(i);
        if (obj instanceof Workspace) {
            return 0;
        }
        return obj instanceof FooterItem ? 1 : 2;
    }

    public final boolean hasError() {
        // isEmpty() ^ true means "not empty" and is checked first so last() runs only on a
        // non-empty list; e.g. [ws, ws, ErrorItem] gives true, [ws, ErrorItem, ws] gives false.
        return (this.items.isEmpty() ^ true) && (CollectionExtensions.last(this.items) instanceof ErrorItem);
    }

    public final boolean isLoading() {
        // Same last-item test as hasError but for FooterItem; the two can never both be true,
        // since only one object sits at the end.
        return (this.items.isEmpty() ^ true) && (CollectionExtensions.last(this.items) instanceof FooterItem);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
        this.recyclerView = recyclerView2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        if (baseViewHolder instanceof WorkspaceViewHolder) {
            WorkspaceViewHolder workspaceViewHolder = (WorkspaceViewHolder) baseViewHolder;
            // The cast holds because type 0 is given only to Workspace items, so a
            // WorkspaceViewHolder is bound only at a Workspace position.
            Workspace workspace = (Workspace) this.items.get(i);
            Intrinsics.checkNotNullParameter(workspace, "workspace");
            HeaderBinding headerBinding = (HeaderBinding) workspaceViewHolder.bindingDelegate.a(workspaceViewHolder, WorkspaceViewHolder.bindingProperties[0]);
            headerBinding.title.setText(workspace.getName());
            headerBinding.subtitle.setText(workspace.getSlug());
            ImageView imageView = headerBinding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView, "avatar");
            ImageLoader.load(imageView, workspace.getLinks().getAvatar().getHref(), R.drawable.ic_workspace);
        } else if (baseViewHolder instanceof ErrorViewHolder) {
            ErrorViewHolder errorViewHolder = (ErrorViewHolder) baseViewHolder;
            ((RetryBinding) errorViewHolder.bindingDelegate.a(errorViewHolder, ErrorViewHolder.bindingProperties[0])).retryButton.setOnClickListener(new RetryClickListener(WorkspaceAdapter.this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            return new WorkspaceViewHolder(AppUtils.inflate(viewGroup, R.layout.item_workspace, false, 2));
        }
        // Every type other than 0 and 1 becomes an error row, matching getItemViewType's fallback
        // to 2.
        return i != 1 ? new ErrorViewHolder(AppUtils.inflate(viewGroup, R.layout.item_progress_error, false, 2)) : new ProgressViewHolder(AppUtils.inflate(viewGroup, R.layout.item_progress, false, 2));
    }
}
