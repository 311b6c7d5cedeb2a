/*
 * Shows commits in a RecyclerView from one list, items, where a trailing FooterItem or ErrorItem
 * stands for the paging footer, and each position's view type follows the class of its item.
 * setItems and submitList swap the commits but carry over whichever footer was last.
 * setProgressVisible and setErrorVisible, and their showPage aliases, add or drop that footer with
 * single-item notifications. Binding fills a commit row with the message's first line, author and
 * date, short hash and avatar, and wires the error row's retry button to onLoadMore.
 */
package app.commits.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.repository.Commit;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ClickListener;
import app.binding.ItemCommitBinding;
import app.binding.RetryBinding;
import app.image.ImageLoader;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;
import app.util.DateFormatter;

import by.kirich1409.viewbindingdelegate.d_2;
import by.kirich1409.viewbindingdelegate.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import paging.ErrorItem;
import paging.FooterItem;

import td.p_2;
import zd.h_2;

/**
 * Rows of a commit list (a branch's commits, a pull request's commits), with a "loading next page"
 * or "next page failed" row at the end while the list pages.
 */
public final class CommitsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int VIEW_TYPE_COMMIT = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private static final int VIEW_TYPE_ERROR = 2;

    public final Function1<Commit, Unit> onCommitClick;
    public final Function0<Unit> onLoadMore;
    /**
     * Holds the commits, followed by a footer object while a page loads or fails; every footer
     * check reads only the last element.
     */
    public final List<Object> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public CommitsAdapter(Function1<? super Commit, Unit> onCommitClick, Function0<Unit> onLoadMore) {
        // Generics are erased, so the cast runs no check; it only lets the field be invoked with a
        // Commit.
        this.onCommitClick = (Function1<Commit, Unit>) onCommitClick;
        this.onLoadMore = onLoadMore;
    }

    /** Replaces the commits; a trailing progress or error row stays. */
    public final void setItems(List<Commit> commits) {
        // Both flags are read before clear() because the footer is known only as the list's last
        // element. For example, 20 commits plus a FooterItem, then 40 new commits, gives 40
        // commits plus a fresh FooterItem.
        boolean progress = isProgressVisible();
        boolean error = isErrorVisible();
        items.clear();
        items.addAll(commits);
        if (progress) {
            items.add(new FooterItem());
        } else if (error) {
            items.add(new ErrorItem());
        }
        notifyDataSetChanged();
    }

    public final void submitList(List<Commit> commits) {
        setItems(commits);
    }

    public final boolean isProgressVisible() {
        // An empty list has no footer, so this returns false instead of failing on index -1.
        return !items.isEmpty() && items.get(items.size() - 1) instanceof FooterItem;
    }

    public final boolean isErrorVisible() {
        return !items.isEmpty() && items.get(items.size() - 1) instanceof ErrorItem;
    }

    public final void setProgressVisible(boolean visible) {
        setFooter(visible, isProgressVisible(), new FooterItem());
    }

    public final void setErrorVisible(boolean visible) {
        setFooter(visible, isErrorVisible(), new ErrorItem());
    }

    public final void showPageProgress(boolean visible) {
        setProgressVisible(visible);
    }

    public final void showPageProgressError(boolean visible) {
        setErrorVisible(visible);
    }

    /**
     * Adds the footer only when asked to show it and that kind is not already last. Removes the
     * last element only when asked to hide it and it is that kind; any other call changes nothing.
     * On removal, items.size() after remove() equals the removed index: 30 commits plus a footer
     * is 31 items, index 30 goes, and size becomes 30.
     */
    private void setFooter(boolean visible, boolean shown, Object footer) {
        if (visible && !shown) {
            items.add(footer);
            notifyItemInserted(items.size() - 1);
        } else if (!visible && shown) {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Anything that is neither a Commit nor a FooterItem gets the error type, so an ErrorItem
        // maps there.
        return item instanceof Commit ? VIEW_TYPE_COMMIT : item instanceof FooterItem ? VIEW_TYPE_LOADING : VIEW_TYPE_ERROR;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_COMMIT:
                return new CommitViewHolder(AppUtils.inflate(parent, R.layout.item_commit, false, 2));
            case VIEW_TYPE_LOADING:
                return new ProgressViewHolder(AppUtils.inflate(parent, R.layout.item_progress, false, 2));
            default:
                return new ErrorViewHolder(AppUtils.inflate(parent, R.layout.item_progress_error, false, 2));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof CommitViewHolder) {
            CommitViewHolder commitHolder = (CommitViewHolder) holder;
            Commit commit = (Commit) items.get(position);
            ItemCommitBinding binding = commitHolder.binding.a(commitHolder, CommitViewHolder.bindingProperties[0]);
            // A null message becomes empty. Trimming first keeps a leading blank line from leaving
            // an empty title, so a blank line, then "Fix login", then details shows "Fix login".
            String message = commit.getMessage() == null ? "" : commit.getMessage().trim();
            int lineEnd = message.indexOf('\n');
            binding.message.setText(lineEnd < 0 ? message : message.substring(0, lineEnd));
            Commit.Author author = commit.getAuthor();
            User user = author == null ? null : author.getUser();
            // The linked user's display name comes first; without a user the author's raw text is
            // used, and without an author the name is empty before " · " and the date are
            // appended.
            String name = user != null ? user.getDisplayName() : author == null ? "" : author.getRaw();
            if (commit.getDate() != null) {
                name = name + " · " + DateFormatter.format(commit.getDate(), holder.itemView.getContext());
            }
            binding.author.setText(name);
            // Hashes longer than seven characters are cut to their first seven; shorter ones are
            // shown whole.
            binding.hash.setText(commit.getHash().length() > 7 ? commit.getHash().substring(0, 7) : commit.getHash());
            ImageLoader.load(binding.avatar, user == null ? null : user.getLinks().getAvatar().getHref(), R.drawable.ic_robot);
        } else if (holder instanceof ErrorViewHolder) {
            ErrorViewHolder errorHolder = (ErrorViewHolder) holder;
            // The listener is set on every bind, so a recycled error row calls this adapter's
            // onLoadMore.
            errorHolder.binding.a(errorHolder, ErrorViewHolder.bindingProperties[0]).retryButton.setOnClickListener(v -> onLoadMore.invoke());
        }
    }

    public final class CommitViewHolder extends BaseViewHolder {
        public static final h_2[] bindingProperties = new h_2[] {
            new p_2(CommitViewHolder.class, "binding", "getBinding()Lapp/binding/ItemCommitBinding;", 0)
        };

        public final f_2<CommitViewHolder, ItemCommitBinding> binding = new d_2<>(viewHolder -> ItemCommitBinding.bind(viewHolder.itemView));

        public CommitViewHolder(@NonNull View itemView) {
            super(itemView);
            // Set once per created holder; ClickListener gets both the adapter and the holder,
            // which CommitsAdapter.this only allows from an inner class.
            itemView.setOnClickListener(new ClickListener(CommitsAdapter.this, this));
        }
    }

    /**
     * Has nothing to bind; onBindViewHolder skips it.
     */
    public final class ProgressViewHolder extends BaseViewHolder {
        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public final class ErrorViewHolder extends BaseViewHolder {
        public static final h_2[] bindingProperties = new h_2[] {
            new p_2(ErrorViewHolder.class, "binding", "getBinding()Lapp/binding/RetryBinding;", 0)
        };

        public final f_2<ErrorViewHolder, RetryBinding> binding = new d_2<>(viewHolder -> RetryBinding.bindRetry(viewHolder.itemView));

        public ErrorViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
