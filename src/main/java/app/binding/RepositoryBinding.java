/*
 * Holds the views of one repository row in public final fields set by the constructor, with the
 * private ConstraintLayout root behind getRoot.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of item_repository, a row of a project's repository list (built by
 * RepositoryAdapter.RepositoryViewHolder.BindingFactory).
 */
public final class RepositoryBinding implements BindingContract {
    private final ConstraintLayout rootView;

    public final ImageView avatar;
    public final TextView name;
    /**
     * A CircleImageView from the de.hdodenhof library, so callers set images on it as on any
     * ImageView.
     */
    public final CircleImageView privacy;
    public final TextView projectName;
    public final TextView updatedOn;

    /**
     * name, projectName and updatedOn are all TextViews in one run of arguments, so their order
     * must match the caller's.
     */
    public RepositoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView name, @NonNull CircleImageView privacy, @NonNull TextView projectName,
            @NonNull TextView updatedOn) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
        this.privacy = privacy;
        this.projectName = projectName;
        this.updatedOn = updatedOn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
