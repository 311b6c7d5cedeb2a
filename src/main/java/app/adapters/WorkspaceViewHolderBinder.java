/*
 * Creates a HeaderBinding for a workspace row by looking up the avatar, name and slug views under
 * the holder's itemView, whose root must be a ConstraintLayout. Lookups run in that order and stop
 * at the first null, after which an exception names the missing view's resource.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HeaderBinding;
import app.util.ViewFinder;

import kotlin.jvm.functions.Function1;

import internal.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceViewHolderBinder extends LambdaBase implements Function1 {
    public WorkspaceViewHolderBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        int missingId = com.lanvora.bitbuckler.R.id.avatar;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.lanvora.bitbuckler.R.id.avatar);
        if (imageView != null) {
            missingId = com.lanvora.bitbuckler.R.id.name;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, com.lanvora.bitbuckler.R.id.name);
            if (textView != null) {
                // missingId is updated before each lookup, so if avatar and name exist but slug
                // does not, the message names R.id.slug.
                missingId = com.lanvora.bitbuckler.R.id.slug;
                TextView slugView = (TextView) ViewFinder.findChildViewById(view, com.lanvora.bitbuckler.R.id.slug);
                if (slugView != null) {
                    // Reached only when all three views were found; a root that is not a
                    // ConstraintLayout makes the cast throw.
                    return new HeaderBinding((ConstraintLayout) view, imageView, textView, slugView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
