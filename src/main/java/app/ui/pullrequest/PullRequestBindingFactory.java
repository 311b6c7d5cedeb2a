/*
 * Builds an ItemPullRequestBinding from a recycler row's item view by looking up nine child views
 * by id, one after another. Before each lookup, missingId is set to the id being looked up, and
 * the next lookup is attempted only when the previous view was found. When any lookup returns
 * null, control falls through to the end, where the resource name of that id is placed in a
 * NullPointerException. When every view is present, the item view is cast to ConstraintLayout and
 * used as the binding root alongside the nine found views.
 */
package app.ui.pullrequest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import app.binding.ItemPullRequestBinding;

import app.util.ViewFinder;

import sd.l_2;

import td.j_2;

import x7.e_2;

public final class PullRequestBindingFactory extends j_2 implements l_2 {
    @Override
    public Object invoke(Object viewHolder) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolder;
        e_2.f(holder, "viewHolder");
        View root = holder.itemView;
        // Id of the view being looked up, reported when it is missing
        int missingId = R.id.author;
        TextView author = (TextView) ViewFinder.findChildView(root, R.id.author);
        if (author != null) {
            // Each step advances missingId before its lookup, so the reported id always matches
            // the lookup that failed.
            missingId = R.id.avatar;
            ImageView avatar = (ImageView) ViewFinder.findChildView(root, R.id.avatar);
            if (avatar != null) {
                missingId = R.id.commentCount;
                TextView commentCount = (TextView) ViewFinder.findChildView(root, R.id.commentCount);
                if (commentCount != null) {
                    missingId = R.id.createdOn;
                    TextView createdOn = (TextView) ViewFinder.findChildView(root, R.id.createdOn);
                    if (createdOn != null) {
                        missingId = R.id.delimiter;
                        TextView delimiter = (TextView) ViewFinder.findChildView(root, R.id.delimiter);
                        if (delimiter != null) {
                            missingId = R.id.iconState;
                            ImageView iconState = (ImageView) ViewFinder.findChildView(root, R.id.iconState);
                            if (iconState != null) {
                                missingId = R.id.requestId;
                                TextView requestId = (TextView) ViewFinder.findChildView(root, R.id.requestId);
                                if (requestId != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) ViewFinder.findChildView(root, R.id.title);
                                    if (title != null) {
                                        missingId = R.id.updatedOn;
                                        TextView updatedOn = (TextView) ViewFinder.findChildView(root, R.id.updatedOn);
                                        if (updatedOn != null) {
                                            // Reached only when all nine lookups succeed; the item
                                            // view must be a ConstraintLayout or this cast throws
                                            // ClassCastException.
                                            return new ItemPullRequestBinding((ConstraintLayout) root, author, avatar, commentCount, createdOn, delimiter,
                                                    iconState, requestId, title, updatedOn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the row lacks a delimiter view, missingId is still R.id.delimiter here, so
        // that resource name is reported.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PullRequestBindingFactory() {
        super(1);
    }
}
