/*
 * Shows one row per line of a single FileDiff in a RecyclerView. onCreateViewHolder inflates
 * item_line_diff into a LineViewHolder. Each holder gets its DetailPanelBinding lazily from
 * LineBindingFactory and registers two LineClickListener instances: mode 0 on the row, mode 1 on
 * the inline comment preview. onBindViewHolder fills the old and new line numbers padded to a
 * shared width, the prefix, and the content or a binary placeholder. It also fills a preview of
 * the first comment thread with a summed comment count. The FileDiff, fileIndex and both Function4
 * callbacks are kept in public final fields.
 */
package app.diffview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.BinaryLine;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;

import app.image.ImageLoader;

import app.ui.tabs.BaseViewHolder;

import app.binding.CommentItemBinding;
import app.binding.DetailPanelBinding;

import app.style.IssueStyles;

import app.util.AppUtils;
import app.util.ViewFinder;

import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import java.util.Iterator;

import kotlin.Unit;

import kd.j_2;

import kotlin.jvm.functions.Function4;

import td.p_2;

import x7.e_2;

import zd.h_2;

public final class LineDiffAdapter extends RecyclerView.Adapter {
    public final FileDiff fileDiff;
    public final int fileIndex;
    public final Function4<FileDiff, LineDiff, Integer, Integer, Unit> onLineClick;
    public final Function4<FileDiff, LineDiff, Integer, Integer, Unit> onCommentClick;

    public LineDiffAdapter(FileDiff fileDiff, int fileIndex, Function4<? super FileDiff, ? super LineDiff, ? super Integer, ? super Integer, Unit> onLineClickListener, Function4<? super FileDiff, ? super LineDiff, ? super Integer, ? super Integer, Unit> onCommentClickListener) {
        e_2.f(onLineClickListener, "onLineClickListener");
        e_2.f(onCommentClickListener, "onCommentClickListener");
        this.fileDiff = fileDiff;
        this.fileIndex = fileIndex;
        this.onLineClick = (Function4<FileDiff, LineDiff, Integer, Integer, Unit>) onLineClickListener;
        this.onCommentClick = (Function4<FileDiff, LineDiff, Integer, Integer, Unit>) onCommentClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count is the line count, so each adapter position is used directly as an index
        // into fileDiff.getLines().
        return this.fileDiff.getLines().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LineViewHolder holder = (LineViewHolder) viewHolder;
        e_2.f(holder, "holder");
        LineDiff line = (LineDiff) this.fileDiff.getLines().get(position);
        e_2.f(line, "line");
        DetailPanelBinding binding = holder.getBinding();
        // The background resource is chosen per line by IssueStyles and is set on every bind, so
        // recycled rows never keep the previous line's background.
        binding.body.setBackgroundResource(IssueStyles.lineBackground(line));
        // Digit count of the last line's largest number, so both number columns share one width
        int length = String.valueOf(((LineDiff) j_2.j0(this.fileDiff.getLines())).getMaxLineNumber()).length();
        // Example: if the last line's getMaxLineNumber() is 1204, length is 4, and that same width
        // goes to both the old and the new number formatter.
        binding.secondaryText.setText(line.oldNumberToString(length));
        binding.primaryText.setText(line.newNumberToString(length));
        TextView prefix = binding.footer;
        e_2.e(prefix, "prefix");
        Integer linePrefix = IssueStyles.linePrefix(line);
        ViewFinder.setTextOrHide(prefix, linePrefix);
        TextView content = binding.header;
        String str;
        // Binary lines show a fixed string resource instead of their content.
        if (line instanceof BinaryLine) {
            e_2.e(content, "content");
            str = AppUtils.getStringRes(content, R.string.line_binary_content);
        } else {
            str = line.getContent();
        }
        content.setText(str);
        // A recycled row may still show the preview of the line it showed before.
        AppUtils.setVisible(holder.getBinding().commentItem.getRootLayout(), !line.getComments().isEmpty());
        // Only lines with comments fill the preview; for the rest, the visibility call above has
        // already hidden it.
        if (!line.getComments().isEmpty()) {
            CommentItemBinding bind = holder.getBinding().commentItem;
            // The preview shows the first top-level comment node only.
            Comment element = j_2.g0(line.getComments()).getElement();
            ImageView avatar = (ImageView) bind.avatar;
            e_2.e(avatar, "avatar");
            ImageLoader.load(avatar, element.getUser().getLinks().getAvatar().getHref(), 0, 2);
            bind.author.setText(element.getUser().getDisplayName());
            if (element.getDeleted()) {
                TextView commentView = bind.comment;
                View view = holder.itemView;
                e_2.e(view, "itemView");
                commentView.setText(AppUtils.getStringRes(view, R.string.pr_comment_deleted));
                e_2.e(commentView, "comment");
                ViewFinder.hideView(commentView);
            } else {
                bind.comment.setText(IssueStyles.formatContent(element.getContent()));
                AppUtils.show(bind.comment);
            }
            TextView textView = bind.commentCount;
            // The badge total adds getCount() of every top-level node; for example, threads with
            // counts 3 and 1 show "4".
            Iterator<TreeNode<Comment>> it = line.getComments().iterator();
            int count = 0;
            while (it.hasNext()) {
                count += it.next().getCount();
            }
            textView.setText(String.valueOf(count));
            ConstraintLayout root = bind.getRootLayout();
            e_2.e(root, "root");
            AppUtils.show(root);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.f(parent, "parent");
        return new LineViewHolder(AppUtils.inflate$default(parent, R.layout.item_line_diff, false, 2));
    }

    public final class LineViewHolder extends BaseViewHolder {
        /**
         * The binding is created by LineBindingFactory on the first getValue call.
         */
        public final ViewBindingProperty<LineViewHolder, DetailPanelBinding> bindingDelegate = new LazyViewBindingProperty(new LineBindingFactory());

        public LineViewHolder(View view) {
            super(view);
            // Because the constructor calls getBinding(), the binding is resolved when the holder
            // is created, so a missing child view throws during onCreateViewHolder rather than
            // during a bind.
            getBinding().root.setOnClickListener(new LineClickListener(LineDiffAdapter.this, this, 0));
            getBinding().commentItem.getRootLayout().setOnClickListener(new LineClickListener(LineDiffAdapter.this, this, 1));
        }

        public final DetailPanelBinding getBinding() {
            // Reads the lazily created binding through the delegate, passing this holder and its
            // property descriptor.
            return (DetailPanelBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
        }

        // Property reference passed to the view binding delegate
        public static final h_2[] $$delegatedProperties = {new p_2(LineViewHolder.class, "binding", "getBinding()Lcom/lanvora/bitbuckler/databinding/ItemLineDiffBinding;", 0)};
    }
}
