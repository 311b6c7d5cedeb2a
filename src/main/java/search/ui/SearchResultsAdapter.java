/*
 * Backs a paged RecyclerView of code-search results. items mixes CodeSearchResult entries with
 * FooterItem and other objects, and getItemViewType maps them to three view types that
 * onCreateViewHolder and onBindViewHolder build and fill. A bound result row shows a
 * workspace-and-repo label plus two nested lists, one of path segments and one of content matches.
 * Each nested list gets a callback that passes the original result to onResultClick. d and e
 * expose insert and remove notices, while hasError and hasProgress test the item j_2.j0 returns
 * for items.
 */
package search.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickListener;
import app.adapter.RetryClickListener;
import app.binding.RetryBinding;
import app.binding.ScrollableContentBinding;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;
import app.util.ViewFinder;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;
import com.lanvora.bitbuckler.model.entity.search.SearchSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kd.j_2;

import paging.ErrorItem;
import paging.FooterItem;

import sd.a_2;
import sd.l_2;

import td.p_2;
import td.t_2;

import x7.e_2;

import zd.h_2;

public final class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the unmerged CodeSearchResult from items by both ResultClickAction and
     * ContentClickAction.
     */
    public final l_2<CodeSearchResult, Unit> onResultClick;
    public final l_2<CodeSearchResult, Unit> onShowMoreClick;
    public final a_2<Unit> onLoadMore;
    /**
     * Nothing in this class adds to items. Changes made elsewhere must be reported to
     * RecyclerView, for instance through d or e, or it reads stale positions.
     */
    public final List<Object> items;
    /**
     * Stays null until onAttachedToRecyclerView stores the host list.
     */
    public RecyclerView recyclerView;

    public final class ResultViewHolder extends BaseViewHolder {
        public static final h_2[] properties;
        // The same array as properties, under the name the row click listener reads.
        public static final h_2[] bindingProperties;

        /**
         * Builds the result-row binding. The root must be a ConstraintLayout, and content, header,
         * path_matches, repository and search_result_content are looked up in that order; the
         * first missing one is named in the NullPointerException.
         */
        public final class ResultBindingFactory extends td.j_2 implements l_2 {
            @Override
            public Object invoke(Object object) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) object;
                e_2.f(viewHolder, "viewHolder");
                View rootView = viewHolder.itemView;
                // id tracks the view being looked up, so a missing one can be reported
                int id = R.id.content;
                HorizontalScrollView contentView = (HorizontalScrollView) ViewFinder.findChildViewById(rootView, id);
                if (contentView != null) {
                    id = R.id.header;
                    LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = R.id.path_matches;
                        RecyclerView pathMatchesList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                        if (pathMatchesList != null) {
                            id = R.id.repository;
                            TextView repositoryView = (TextView) ViewFinder.findChildViewById(rootView, id);
                            if (repositoryView != null) {
                                id = R.id.search_result_content;
                                RecyclerView searchResultContentList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
                                if (searchResultContentList != null) {
                                    return new ScrollableContentBinding((ConstraintLayout) rootView, contentView, headerLayout, pathMatchesList, repositoryView, searchResultContentList);
                                }
                            }
                        }
                    }
                }
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public ResultBindingFactory() {
                super(1);
            }
        }

        static {
            properties = new h_2[]{
                    new p_2(ResultViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemSearchResultBinding;", 0)
            };
            Objects.requireNonNull(t_2.a);
            bindingProperties = properties;
        }

        public final by.kirich1409.viewbindingdelegate.f_2 binding =
                new by.kirich1409.viewbindingdelegate.d_2<>(new ResultBindingFactory());

        public ResultViewHolder(View itemView) {
            super(itemView);
            // The row listener gets this holder, while the label listener set in onBindViewHolder
            // gets the result itself.
            itemView.setOnClickListener(new ClickListener(SearchResultsAdapter.this, this));
        }
    }

    /**
     * Has no binding; onBindViewHolder leaves it untouched.
     */
    public final class ProgressViewHolder extends BaseViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class ErrorViewHolder extends BaseViewHolder {
        public static final h_2[] properties;

        /**
         * Builds the error-row binding from the whole item view through RetryBinding.bindRetry.
         */
        public final class ErrorBindingFactory extends td.j_2 implements l_2 {
            @Override
            public Object invoke(Object object) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) object;
                e_2.f(viewHolder, "viewHolder");
                return RetryBinding.bindRetry(viewHolder.itemView);
            }

            public ErrorBindingFactory() {
                super(1);
            }
        }

        static {
            properties = new h_2[]{
                    new p_2(ErrorViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemProgressErrorBinding;", 0)
            };
            Objects.requireNonNull(t_2.a);
        }

        public final by.kirich1409.viewbindingdelegate.f_2 binding =
                new by.kirich1409.viewbindingdelegate.d_2<>(new ErrorBindingFactory());

        public ErrorViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SearchResultsAdapter(l_2<? super CodeSearchResult, Unit> onResultClick,
                                l_2<? super CodeSearchResult, Unit> onShowMoreClick,
                                a_2<Unit> onLoadMore) {
        // The casts drop the wildcard so the fields are typed by CodeSearchResult; each call site
        // in this file passes one.
        this.onResultClick = (l_2<CodeSearchResult, Unit>) onResultClick;
        this.onShowMoreClick = (l_2<CodeSearchResult, Unit>) onShowMoreClick;
        this.onLoadMore = onLoadMore;
        this.items = new ArrayList<>();
    }

    /** The adapter's item-inserted notice, under the name the paging footer code calls. */
    public final void d(int position) {
        notifyItemInserted(position);
    }

    /** The adapter's item-removed notice, under the name the paging footer code calls. */
    public final void e(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // View types: 0 = search result, 1 = progress footer, 2 = error
    @Override
    public int getItemViewType(int position) {
        // Any item that is neither a CodeSearchResult nor a FooterItem, ErrorItem included, gets
        // type 2 and the error layout.
        Object obj = this.items.get(position);
        if (obj instanceof CodeSearchResult) {
            return 0;
        }
        return obj instanceof FooterItem ? 1 : 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        e_2.f(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        e_2.f(holder, "holder");
        if (holder instanceof ResultViewHolder) {
            ResultViewHolder resultHolder = (ResultViewHolder) holder;
            // The cast holds because a ResultViewHolder is created only for type 0, which
            // getItemViewType gives only to CodeSearchResult items.
            CodeSearchResult codeSearchResult = (CodeSearchResult) this.items.get(position);
            e_2.f(codeSearchResult, "codeSearchResult");
            // The merged copy is used only for display; every click callback below still receives
            // the original codeSearchResult.
            CodeSearchResult result = codeSearchResult.copyWithMergedContentMatches();
            ScrollableContentBinding binding = (ScrollableContentBinding) resultHolder.binding.a(resultHolder, ResultViewHolder.properties[0]);
            SearchResultsAdapter adapter = this;
            TextView label = binding.label;
            ConstraintLayout root = binding.root;
            e_2.e(root, "root");
            // Fills the workspace_and_repo format string with the workspace, then the repo;
            // Arrays.copyOf only copies the two-element argument array.
            String text = String.format(AppUtils.getStringRes(root, R.string.workspace_and_repo), Arrays.copyOf(new Object[]{result.getFile().getWorkspace(), result.getFile().getRepo()}, 2));
            e_2.e(text, "format(this, *args)");
            label.setText(text);
            // Set again on every bind, so a recycled row never keeps the previous result's
            // listener.
            binding.label.setOnClickListener(new ClickListener(adapter, codeSearchResult));
            // Without path matches, the whole file path is shown as a single unmatched segment
            List<SearchSegment> pathMatches = !result.getPathMatches().isEmpty() ? result.getPathMatches() : com.google.android.material.internal.a_2.F(new SearchSegment(result.getFile().getPath(), false));
            // Both nested adapters are rebuilt on every bind, replacing those of any earlier
            // result.
            binding.firstList.setAdapter(new SearchSegmentsAdapter(new ResultClickAction(adapter, codeSearchResult), pathMatches));
            binding.secondList.setAdapter(new ContentMatchesAdapter(new ContentClickAction(adapter, codeSearchResult), result.getContentMatches()));
            return;
        }
        // A ProgressViewHolder matches neither branch, so a progress row is bound with no changes.
        if (holder instanceof ErrorViewHolder) {
            ErrorViewHolder errorHolder = (ErrorViewHolder) holder;
            Button button = ((RetryBinding) errorHolder.binding.a(errorHolder, ErrorViewHolder.properties[0])).retryButton;
            SearchResultsAdapter adapter = this;
            // The retry listener is given the adapter, not this holder or a position.
            button.setOnClickListener(new RetryClickListener(adapter));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.f(parent, "parent");
        // Mirrors getItemViewType: 0 gives a result row, 1 a progress row, and any other value an
        // error row.
        return viewType != 0 ? viewType != 1 ? new ErrorViewHolder(AppUtils.inflate2(parent, R.layout.item_progress_error, false, 2)) :
                new ProgressViewHolder(AppUtils.inflate2(parent, R.layout.item_progress, false, 2)) :
                new ResultViewHolder(AppUtils.inflate2(parent, R.layout.item_search_result, false, 2));
    }

    public final boolean hasError() {
        // The isEmpty test runs first, so an empty list yields false without calling j_2.j0.
        return !this.items.isEmpty() && j_2.j0(this.items) instanceof ErrorItem;
    }

    public final boolean hasProgress() {
        // Same guard as hasError, testing for FooterItem instead of ErrorItem.
        return !this.items.isEmpty() && j_2.j0(this.items) instanceof FooterItem;
    }
}
