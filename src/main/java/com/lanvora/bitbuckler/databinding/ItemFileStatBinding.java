/*
 * Wraps one item_file_stat row of the files panel. bind looks up four ids in order, throws on the
 * first one whose lookup returns null, and casts the views by index into the constructor. getRoot
 * returns the cast root.
 */
package com.lanvora.bitbuckler.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/** View binding of item_file_stat: one changed file of the files panel. */
public final class ItemFileStatBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView fileStatus;
    @NonNull
    public final TextView filePath;
    @NonNull
    public final TextView linesAdded;
    @NonNull
    public final TextView linesRemoved;

    public ItemFileStatBinding(@NonNull LinearLayout root, @NonNull ImageView fileStatus, @NonNull TextView filePath,
            @NonNull TextView linesAdded, @NonNull TextView linesRemoved) {
        this.root = root;
        this.fileStatus = fileStatus;
        this.filePath = filePath;
        this.linesAdded = linesAdded;
        this.linesRemoved = linesRemoved;
    }

    @NonNull
    public static ItemFileStatBinding bind(@NonNull View rootView) {
        // The positions map to the views indexes below: 0 fileStatus, 1 filePath, 2 linesAdded, 3
        // linesRemoved.
        int[] ids = {R.id.fileStatus, R.id.filePath, R.id.linesAdded, R.id.linesRemoved};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // linesAdded and linesRemoved are both TextView casts, so exchanging their ids above would
        // swap the two counts without any error.
        return new ItemFileStatBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3]);
    }

    /**
     * The root is the LinearLayout cast in bind, and a root of another type fails there.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
