/*
 * One-argument factory that builds an ItemProjectBinding from a view holder's item view, used by
 * the adapter's project holder through its binding delegate. It looks up the avatar, name, privacy
 * and workspaceName views in turn and stops at the first one not found, throwing a
 * NullPointerException that names that view's resource.
 */
package app.ui.projects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import de.hdodenhof.circleimageview.CircleImageView;

import databinding.ItemProjectBinding;
import app.util.ViewFinder;

import sd.l_2;

import td.j_2;

public final class ProjectBindingFactory extends j_2<ItemProjectBinding> implements l_2<RecyclerView.ViewHolder, ItemProjectBinding> {

    public ProjectBindingFactory() {
        super(1);
    }

    @Override
    public ItemProjectBinding invoke(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;

        // i tracks the id of the view being looked up, for the error message
        int i = R.id.avatar;
        ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.avatar);
        if (imageView != null) {
            i = R.id.name;
            TextView textView = (TextView) ViewFinder.findView(view, R.id.name);
            if (textView != null) {
                i = R.id.privacy;
                CircleImageView circleImageView = (CircleImageView) ViewFinder.findView(view, R.id.privacy);
                if (circleImageView != null) {
                    i = R.id.workspaceName;
                    TextView textView2 = (TextView) ViewFinder.findView(view, R.id.workspaceName);
                    if (textView2 != null) {
                        // Reached only when all four lookups succeed; the item view itself must be
                        // a ConstraintLayout, or the cast throws.
                        return new ItemProjectBinding((ConstraintLayout) view, imageView, textView, circleImageView, textView2);
                    }
                }
            }
        }
        // Reached when a lookup returns null: if the avatar is found but the name is not, i is
        // R.id.name, and the message names that resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
