/*
 * Groups the root and four child views of one build row so an adapter can fill them directly. It
 * has no bind(). The caller finds the views itself and passes them to the constructor, and
 * getRoot() hands back the ConstraintLayout root.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * Binding of item_build, one build status of a pull request or commit (built by
 * app.builds.BuildsAdapter).
 */
public final class ItemBuildBinding implements BindingContract {
    private final ConstraintLayout rootView;

    public final TextView description;
    public final ImageView state;
    public final TextView title;
    public final TextView updatedOn;

    public ItemBuildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
            @NonNull ImageView state, @NonNull TextView title, @NonNull TextView updatedOn) {
        this.rootView = rootView;
        this.description = description;
        this.state = state;
        this.title = title;
        this.updatedOn = updatedOn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
