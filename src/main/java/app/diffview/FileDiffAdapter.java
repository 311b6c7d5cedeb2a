/*
 * Shows a pull request's changed files as a RecyclerView list with two rows per file: a header at
 * the even position and a body at the odd one. getItemViewType uses FileDiff.isLarge() to pick the
 * body form. A normal file gets a nested list of its lines through LineDiffAdapter, and a large
 * file gets a fixed too-large layout. Headers show the status icon, the path, a merge conflict
 * marker and an inline file comment with its summed comment count. The two Function4 callbacks go
 * unchanged to HeaderClickListener and to each LineDiffAdapter, so header clicks and nested line
 * clicks reach the same handlers.
 */
package app.diffview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import app.binding.CommentItemBinding;
import com.lanvora.bitbuckler.databinding.ItemChangesBodyBinding;
import com.lanvora.bitbuckler.databinding.ItemChangesHeaderBinding;
import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;

import app.image.ImageLoader;
import app.style.IssueStyles;
import app.ui.tabs.BaseViewHolder;
import app.util.AppUtils;
import app.util.ViewFinder;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.List;

/** Adapter of file diffs. */
public final class FileDiffAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Held by reference, and row count and indexes are read from it on every call, so a change to
     * its size must be followed by a matching notify call on this adapter.
     */
    public final List<FileDiff> changes;
    /**
     * Takes the file, the line, an index and a line position; a header click passes null for the
     * line and for the line position.
     */
    public final Function4<FileDiff, LineDiff, Integer, Integer, Unit> onCommentClick;
    /**
     * Same argument order as onCommentClick; the header's inline comment and plain line taps both
     * arrive here.
     */
    public final Function4<FileDiff, LineDiff, Integer, Integer, Unit> onLineClick;

    /**
     * Constructor.
     *
     * @param changes list of file diffs to be shown
     * @param onCommentClick on comment click callback
     * @param onLineClick on line click callback
     */
    public FileDiffAdapter(List<FileDiff> changes,
                           Function4<? super FileDiff, ? super LineDiff, ? super Integer, ? super Integer, ?> onCommentClick,
                           Function4<? super FileDiff, ? super LineDiff, ? super Integer, ? super Integer, ?> onLineClick) {
        this.changes = changes;
        // Unchecked casts narrow the wildcard types so that invoke can be called with exact
        // argument types; the listeners here do not use the returned value.
        this.onCommentClick = (Function4<FileDiff, LineDiff, Integer, Integer, Unit>) onCommentClick;
        this.onLineClick = (Function4<FileDiff, LineDiff, Integer, Integer, Unit>) onLineClick;
    }

    @Override
    public int getItemCount() {
        // Two rows per file: 3 files give 6 rows, with headers at 0, 2 and 4 and bodies at 1, 3
        // and 5.
        return changes.size() * 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are headers; position / 2 maps both rows of a file to one index, so
        // position 5 gives file 2 and is a body row.
        if (position % 2 == 0) { // header
            return 0;
        } else if (!changes.get(position / 2).isLarge()) { // body
            return 1;
        } else { // no body for large diff
            // Type 2 leaves out the nested line list for files flagged large.
            return 2;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 2 have their own layouts; type 1 and any other value fall to the body
        // layout.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(AppUtils.inflate(parent, R.layout.item_changes_header, false, 2));
            case 2:
                return new TooLargeViewHolder(AppUtils.inflate(parent, R.layout.item_diff_too_large, false, 2));
            default:
                return new BodyViewHolder(AppUtils.inflate(parent, R.layout.item_changes_body, false, 2));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // TooLargeViewHolder matches neither branch, so nothing per file is bound to it.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            FileDiff file = changes.get(position / 2);
            headerHolder.bind(file);
        } else if (holder instanceof BodyViewHolder) {
            BodyViewHolder bodyHolder = (BodyViewHolder) holder;
            FileDiff file = changes.get(position / 2);
            // Passes the raw row position, e.g. 5 for the third file, not position / 2;
            // LineClickListener later reports this value as its file index.
            bodyHolder.bind(file, position);
        }
    }

    public final class BodyViewHolder extends BaseViewHolder {

        /**
         * Property descriptor handed to the delegate's getValue, which builds the binding from
         * this holder through BodyBindingFactory.
         */
        public static final KProperty[] bindingProperties = new KProperty[] {
                new PropertyReference1Impl(
                        BodyViewHolder.class,
                        "binding",
                        "getBinding()Lcom/lanvora/bitbuckler/databinding/" +
                        "ItemChangesBodyBinding;",
                        0)
        };
        public final ViewBindingProperty binding = new LazyViewBindingProperty<>(
                new BodyBindingFactory());

        /**
         * Constructor.
         *
         * @param view view of child item
         */
        public BodyViewHolder(View view) {
            super(view);
        }

        /**
         * Binds file diff to item.
         *
         * @param file file diff from which ViewHolder will be bound
         * @param position position of item
         */
        public void bind(FileDiff file, int position) {
            ItemChangesBodyBinding binding = (ItemChangesBodyBinding) this.binding.getValue(this,
                    bindingProperties[0]);
            RecyclerView list = binding.list;
            FileDiffAdapter fileAdapter = FileDiffAdapter.this;
            // Tells RecyclerView that content changes in the nested adapter do not change the
            // nested list's own size.
            list.setHasFixedSize(true);
            // A new LineDiffAdapter is built on each bind, so a recycled body row never keeps the
            // previous file's lines.
            list.setAdapter(new LineDiffAdapter(file, position, fileAdapter.onCommentClick,
                    fileAdapter.onLineClick));
        }

        /** Binding of file diffs. */
        private static final class BodyBindingFactory extends Lambda
                implements Function1 {
            @Override
            public Object invoke(Object p1) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) p1;
                // p1 is the holder the delegate was asked from, and the body binding is built on
                // its itemView.
                return ItemChangesBodyBinding.bindDiffList(viewHolder.itemView);
            }

            BodyBindingFactory() {
                // Arity 1 matches the single-argument invoke.
                super(1);
            }
        }
    }

    public final class HeaderViewHolder extends BaseViewHolder {

        public static final KProperty[] bindingProperties = new KProperty[] {
                new PropertyReference1Impl(
                        HeaderViewHolder.class,
                        "binding",
                        "getBinding()Lcom/lanvora/bitbuckler/databinding/" +
                        "ItemChangesHeaderBinding;",
                        0)
        };
        public final ViewBindingProperty binding = new LazyViewBindingProperty<>(
                new HeaderBindingFactory());

        /**
         * Constructor.
         *
         * @param view view of child item
         */
        public HeaderViewHolder(View view) {
            super(view);
            // Listeners are attached once here and not in bind, and they read the holder's
            // position at click time, so they stay correct after recycling.
            getBinding().addComment.setOnClickListener(new HeaderClickListener(FileDiffAdapter.this, this, 0));
            // Type 1 sends taps on the inline file comment to onLineClick rather than
            // onCommentClick.
            getBinding().inlineFileComment.getRootLayout().setOnClickListener(
                    new HeaderClickListener(FileDiffAdapter.this, this, 1));
        }

        public final ItemChangesHeaderBinding getBinding() {
            return (ItemChangesHeaderBinding) binding.getValue(this, bindingProperties[0]);
        }

        /**
         * Binds file header to item.
         *
         * @param file file diff which will be bound
         */
        public void bind(FileDiff file) {
            ItemChangesHeaderBinding binding = getBinding();
            binding.fileStatus.setImageResource(IssueStyles.fileStatus(file.getStatus()));
            binding.filePath.setText(IssueStyles.fileTitle(file));
            ImageView mergeConflict = binding.isMergeConflict;
            // Visibility is set on every bind, because a recycled header may still show the
            // previous file's marker.
            AppUtils.setVisible(mergeConflict, file.isMergeConflict());

            // Both branches set the inline comment's visibility, for the same recycling reason.
            if (!file.getComments().isEmpty()) {
                CommentItemBinding commentBinding = binding.inlineFileComment;
                Comment comment = kd.j_2.j0(file.getComments()).getElement();
                ImageView avatar = (ImageView) commentBinding.avatar;
                ImageLoader.load(avatar, comment.getUser().getLinks().getAvatar().getHref(), 0, 2);
                commentBinding.author.setText(comment.getUser().getDisplayName());
                // A deleted comment keeps its avatar and author but ends with the text view
                // hidden; otherwise the formatted content is set and the view shown again.
                if (comment.getDeleted()) {
                    TextView commentView = commentBinding.comment;
                    View itemView = this.itemView;
                    commentView.setText(AppUtils.getStringRes(itemView, R.string.pr_comment_deleted));
                    TextView commentText = commentBinding.comment;
                    ViewFinder.hideView(commentText);
                } else {
                    commentBinding.comment.setText(IssueStyles.formatContent(comment.getContent()));
                    AppUtils.show(commentBinding.comment);
                }

                TextView countView = commentBinding.commentCount;
                Iterator iterator = file.getComments().iterator();
                // Sums getCount() over each top-level node, so nodes with counts 3 and 1 show 4.
                int count = 0;
                while (iterator.hasNext()) {
                    TreeNode node = (TreeNode) iterator.next();
                    count += node.getCount();
                }
                countView.setText(String.valueOf(count));
                ConstraintLayout root = commentBinding.getRootLayout();
                AppUtils.show(root);
            } else {
                ConstraintLayout commentItem = binding.inlineFileComment.getRootLayout();
                AppUtils.hide(commentItem);
            }
        }

        /** Binding of file header. */
        private static final class HeaderBindingFactory extends Lambda
                implements Function1 {
            @Override
            public Object invoke(Object p1) {
                ImageView addComment;
                TextView filePath;
                ImageView fileStatus;
                View inlineFileComment;
                CommentItemBinding commentBinding;
                ImageView isMergeConflict;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) p1;
                View itemView = viewHolder.itemView;
                int missingId;
                // Views are looked up in a fixed order and missingId follows each lookup, so the
                // first null makes the exception name that view; a layout without filePath reports
                // filePath.
                addComment = (ImageView) ViewFinder.findView(itemView, R.id.addComment);
                missingId = R.id.addComment;
                if (addComment != null) {
                    filePath = (TextView) ViewFinder.findView(itemView, R.id.filePath);
                    missingId = R.id.filePath;
                    if (filePath != null) {
                        fileStatus = (ImageView) ViewFinder.findView(itemView, R.id.fileStatus);
                        missingId = R.id.fileStatus;
                        if (fileStatus != null) {
                            inlineFileComment = ViewFinder.findView(itemView, R.id.inlineFileComment);
                            missingId = R.id.inlineFileComment;
                            if (inlineFileComment != null) {
                                // The inline comment view is bound as its own CommentItemBinding
                                // before the last lookup.
                                commentBinding = CommentItemBinding.bindCommentItem(inlineFileComment);
                                isMergeConflict = (ImageView) ViewFinder.findView(itemView, R.id.isMergeConflict);
                                missingId = R.id.isMergeConflict;
                                if (isMergeConflict != null) {
                                    // The root must be a LinearLayout, or this cast throws.
                                    return new ItemChangesHeaderBinding((LinearLayout) itemView, addComment,
                                            filePath, fileStatus, commentBinding, isMergeConflict);
                                }
                            }
                        }
                    }
                }

                View view = itemView;
                String resourceName = view.getResources().getResourceName(missingId);
                // Reached only when a lookup returned null.
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            HeaderBindingFactory() {
                super(1);
            }
        }
    }

    public final class TooLargeViewHolder extends BaseViewHolder {

        /**
         * Constructor.
         *
         * @param view view of child item
         */
        public TooLargeViewHolder(View view) {
            // Holds the static too-large layout, and onBindViewHolder binds nothing to it.
            super(view);
        }
    }
}
