/*
 * Creates a RepositoryCardBinding for a repository row by finding its six child views by id under
 * the holder's itemView, which must itself be a MaterialCardView. The lookups run in a fixed order
 * and stop at the first one that returns null; an exception then names that view's resource.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import binding.RepositoryCardBinding;
import app.util.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function1;

import internal.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewHolderBinder extends LambdaBase implements Function1 {
    public RepositoryViewHolderBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        // missingId always holds the id of the lookup about to run, so when the chain falls
        // through it names the first view not found; e.g. if avatar and goToRepo exist but name
        // does not, missingId is R.id.name.
        int missingId = com.lanvora.bitbuckler.R.id.avatar;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.lanvora.bitbuckler.R.id.avatar);
        if (imageView != null) {
            missingId = com.lanvora.bitbuckler.R.id.goToRepo;
            ImageView goToRepoView = (ImageView) ViewFinder.findChildViewById(view, com.lanvora.bitbuckler.R.id.goToRepo);
            if (goToRepoView != null) {
                missingId = com.lanvora.bitbuckler.R.id.name;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, com.lanvora.bitbuckler.R.id.name);
                if (textView != null) {
                    missingId = com.lanvora.bitbuckler.R.id.privacy;
                    CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(view, com.lanvora.bitbuckler.R.id.privacy);
                    if (circleImageView != null) {
                        missingId = com.lanvora.bitbuckler.R.id.removeRepo;
                        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(view, com.lanvora.bitbuckler.R.id.removeRepo);
                        if (imageButton != null) {
                            missingId = com.lanvora.bitbuckler.R.id.workspaceSlug;
                            TextView slugView = (TextView) ViewFinder.findChildViewById(view, com.lanvora.bitbuckler.R.id.workspaceSlug);
                            if (slugView != null) {
                                // Only reached when every lookup succeeded; the cast throws
                                // ClassCastException if the row's root view is not a
                                // MaterialCardView.
                                return new RepositoryCardBinding((MaterialCardView) view, imageView, goToRepoView, textView, circleImageView, imageButton, slugView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the id, so the
        // NullPointerException message points at the exact view in the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
