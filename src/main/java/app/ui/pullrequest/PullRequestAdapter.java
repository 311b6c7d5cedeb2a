/*
 * Paged RecyclerView adapter whose items list mixes three kinds of entries: PullRequest objects, a
 * trailing FooterItem while the next page loads, and a trailing ErrorItem after a failed load.
 * getItemViewType maps these to view types 0, 1 and 2, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills pull-request rows and attaches a RetryClickListener to
 * error rows; progress rows need no binding. setLoading and showError add or remove only the last
 * entry and notify the RecyclerView of that single position. The RecyclerView reference is
 * captured in onAttachedToRecyclerView.
 */
package app.ui.pullrequest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState;

import app.image.ImageLoader;

import app.ui.tabs.BaseViewHolder;

import app.adapter.ClickListener;
import app.adapter.RetryClickListener;

import app.binding.ItemPullRequestBinding;
import app.binding.RetryBinding;

import app.util.AppUtils;
import app.util.DateFormatter;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import paging.ErrorItem;
import paging.FooterItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kd.j_2;

import sd.a_2;
import sd.l_2;

import td.p_2;

import x7.e_2;

import zd.h_2;

public final class PullRequestAdapter extends RecyclerView.Adapter {
    public final l_2<PullRequest, Unit> onPullRequestClick;
    public final a_2<Unit> onRetry;
    /**
     * This field stays null until the adapter is attached to a RecyclerView.
     */
    public RecyclerView recyclerView;
    /**
     * The list is mutated in place; setLoading and showError only append or remove its last
     * element.
     */
    public final List<Object> items = new ArrayList();

    public PullRequestAdapter(l_2<? super PullRequest, Unit> onPullRequestClickListener, a_2<Unit> onRetryListener) {
        this.onPullRequestClick = (l_2<PullRequest, Unit>) onPullRequestClickListener;
        this.onRetry = onRetryListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // 0: pull request, 1: loading footer, 2: error item
    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        if (item instanceof PullRequest) {
            return 0;
        }
        // Any entry that is neither a PullRequest nor a FooterItem, not just an ErrorItem, gets
        // view type 2 and an error row.
        return item instanceof FooterItem ? 1 : 2;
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
        // Progress rows match neither branch, so binding leaves them as inflated.
        if (holder instanceof PullRequestViewHolder) {
            PullRequestViewHolder pullRequestHolder = (PullRequestViewHolder) holder;
            PullRequest item = (PullRequest) this.items.get(position);
            e_2.f(item, "pr");
            // The binding is fetched from the holder's delegate using that holder class's property
            // descriptor.
            ItemPullRequestBinding binding = (ItemPullRequestBinding) pullRequestHolder.bindingDelegate.getValue(pullRequestHolder, PullRequestViewHolder.$$delegatedProperties[0]);
            User author = item.getAuthor();
            ImageView avatar = binding.avatar;
            e_2.e(avatar, "avatar");
            ImageLoader.load(avatar, author.getLinks().getAvatar().getHref(), 0, 2);
            binding.author.setText(author.getDisplayName());
            binding.title.setText(item.getTitle());
            // Both dates are formatted with the row's context and then inserted into their format
            // strings.
            binding.createdOn.setText(AppUtils.getStringFormatted(pullRequestHolder.itemView, R.string.created, DateFormatter.format(item.getCreatedOn(), pullRequestHolder.itemView.getContext())));
            binding.updatedOn.setText(AppUtils.getStringFormatted(pullRequestHolder.itemView, R.string.updated, DateFormatter.format(item.getUpdatedOn(), pullRequestHolder.itemView.getContext())));
            binding.requestId.setText(AppUtils.getStringFormatted(pullRequestHolder.itemView, R.string.pull_request_id, Integer.valueOf(item.getId())));
            ImageView iconState = binding.iconState;
            e_2.e(iconState, "iconState");
            PullRequestState state = item.getState();
            int colorStateRes;
            // Each of the four states picks its own accent color for the state icon; any other
            // value throws.
            switch (state) {
                case OPEN:
                    colorStateRes = R.color.openStateAccentColor;
                    break;
                case MERGED:
                    colorStateRes = R.color.mergedStateAccentColor;
                    break;
                case DECLINED:
                    colorStateRes = R.color.declinedStateAccentColor;
                    break;
                case SUPERSEDED:
                    colorStateRes = R.color.supersededStateAccentColor;
                    break;
                default:
                    throw new g1.c_2();
            }
            ImageLoader.setTintColor(iconState, colorStateRes);
            // A count of zero hides the badge and returns early. Otherwise the badge is shown
            // explicitly, because a recycled row may have been hidden by an earlier bind.
            if (item.getCommentCount() == 0) {
                TextView commentCount = binding.commentCount;
                e_2.e(commentCount, "commentCount");
                AppUtils.hide(commentCount);
                return;
            }
            TextView commentCount = binding.commentCount;
            e_2.e(commentCount, "commentCount");
            AppUtils.show(commentCount);
            binding.commentCount.setText(String.valueOf(item.getCommentCount()));
        } else if (holder instanceof ErrorViewHolder) {
            // A new RetryClickListener bound to this adapter is attached on every bind of an error
            // row.
            ErrorViewHolder errorHolder = (ErrorViewHolder) holder;
            ((RetryBinding) errorHolder.bindingDelegate.getValue(errorHolder, ErrorViewHolder.$$delegatedProperties[0])).retryButton.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.f(parent, "parent");
        // View type 0 inflates a pull-request row, 1 a progress row, and any other value an error
        // row.
        if (viewType == 0) {
            return new PullRequestViewHolder(AppUtils.inflate$default(parent, R.layout.item_pull_request, false, 2));
        }
        if (viewType != 1) {
            return new ErrorViewHolder(AppUtils.inflate$default(parent, R.layout.item_progress_error, false, 2));
        }
        return new ProgressViewHolder(AppUtils.inflate$default(parent, R.layout.item_progress, false, 2));
    }

    public final boolean hasError() {
        // Returns true only when the list is not empty and its last entry is an ErrorItem; an
        // empty list gives false.
        return (this.items.isEmpty() ^ true) && (j_2.j0(this.items) instanceof ErrorItem);
    }

    public final boolean isLoading() {
        return (this.items.isEmpty() ^ true) && (j_2.j0(this.items) instanceof FooterItem);
    }

    /**
     * Shows or hides the progress row at the end of the list while the next page loads.
     */
    public final void setLoading(boolean show) {
        // Passing the current state makes repeated calls harmless: setLoading(true) twice still
        // appends only one footer.
        toggleLastRow(show, isLoading(), new FooterItem());
    }

    /**
     * Shows or hides the retry row at the end of the list after the next page failed.
     */
    public final void showError(boolean show) {
        toggleLastRow(show, hasError(), new ErrorItem());
    }

    /**
     * Adds the row when it is requested and absent, removes the last entry when removal is
     * requested and the row is present, and otherwise does nothing. Example: with 20 pull
     * requests, showing the footer inserts at index 20 and notifies position 20, and hiding it
     * removes and notifies index 20. Both states are judged only from the last entry, so a footer
     * requested while an error row is last is appended after that error row.
     */
    private void toggleLastRow(boolean show, boolean shown, Object row) {
        if (show && !shown) {
            this.items.add(row);
            notifyItemInserted(this.items.size() - 1);
        } else if (!show && shown) {
            int last = this.items.size() - 1;
            this.items.remove(last);
            notifyItemRemoved(last);
        }
    }

    public final class PullRequestViewHolder extends BaseViewHolder {
        /**
         * This delegate is read directly by onBindViewHolder.
         */
        public final ViewBindingProperty<PullRequestViewHolder, ItemPullRequestBinding> bindingDelegate = new LazyViewBindingProperty(new PullRequestBindingFactory());

        public PullRequestViewHolder(View view) {
            super(view);
            // The whole row is clickable; the listener receives both this adapter and this holder.
            view.setOnClickListener(new ClickListener(PullRequestAdapter.this, this));
        }

        // Property reference passed to the view binding delegate
        public static final h_2[] $$delegatedProperties = {new p_2(PullRequestViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemPullRequestBinding;", 0)};

        // The same descriptors under the name the click listener reads
        public static final h_2[] bindingProperties = $$delegatedProperties;
    }

    public final class ErrorViewHolder extends BaseViewHolder {
        /**
         * The retry binding is created lazily by ErrorBindingFactory on the first read in
         * onBindViewHolder.
         */
        public final ViewBindingProperty<ErrorViewHolder, RetryBinding> bindingDelegate = new LazyViewBindingProperty(new ErrorBindingFactory());

        public ErrorViewHolder(View view) {
            super(view);
        }

        // Property reference passed to the view binding delegate
        public static final h_2[] $$delegatedProperties = {new p_2(ErrorViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemProgressErrorBinding;", 0)};
    }

    public final class ProgressViewHolder extends BaseViewHolder {
        /**
         * Progress rows display the inflated layout as it is and hold no binding.
         */
        public ProgressViewHolder(View view) {
            super(view);
        }
    }
}
