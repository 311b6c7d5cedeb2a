/*
 * Builds a DetailPanelBinding from a recycler row's item view by looking up six child views by id
 * in a fixed order. The inline comment view is wrapped with CommentItemBinding.bind before being
 * passed on. Before each lookup, missingId is set to the id being looked up. As a result, the
 * first lookup that returns null decides which resource name goes into the NullPointerException at
 * the end. The row's item view itself becomes the binding root, cast to LinearLayout.
 */
package app.diffview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import app.binding.CommentItemBinding;
import app.binding.DetailPanelBinding;

import app.util.ViewFinder;

import sd.l_2;

import td.j_2;

import x7.e_2;

public final class LineBindingFactory extends j_2 implements l_2 {
    @Override
    public Object invoke(Object viewHolder) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolder;
        e_2.f(holder, "viewHolder");
        View root = holder.itemView;
        // Id of the view being looked up, reported when it is missing
        int missingId = R.id.content;
        TextView content = (TextView) ViewFinder.findChildView(root, R.id.content);
        if (content != null) {
            // Advancing missingId before each lookup keeps it equal to the id of the view that was
            // just looked up.
            missingId = R.id.inlineComment;
            View inlineCommentView = ViewFinder.findChildView(root, R.id.inlineComment);
            if (inlineCommentView != null) {
                CommentItemBinding inlineComment = CommentItemBinding.bind(inlineCommentView);
                missingId = R.id.lineView;
                LinearLayout lineView = (LinearLayout) ViewFinder.findChildView(root, R.id.lineView);
                if (lineView != null) {
                    missingId = R.id.newLineNumber;
                    TextView newLineNumber = (TextView) ViewFinder.findChildView(root, R.id.newLineNumber);
                    if (newLineNumber != null) {
                        missingId = R.id.oldLineNumber;
                        TextView oldLineNumber = (TextView) ViewFinder.findChildView(root, R.id.oldLineNumber);
                        if (oldLineNumber != null) {
                            missingId = R.id.prefix;
                            TextView prefix = (TextView) ViewFinder.findChildView(root, R.id.prefix);
                            if (prefix != null) {
                                // Reached only when all six lookups returned non-null views; the
                                // item view must be a LinearLayout or this cast throws
                                // ClassCastException.
                                return new DetailPanelBinding((LinearLayout) root, content, inlineComment, lineView, newLineNumber, oldLineNumber, prefix);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, if lineView is absent, missingId is
        // still R.id.lineView and its resource name is reported.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LineBindingFactory() {
        super(1);
    }
}
