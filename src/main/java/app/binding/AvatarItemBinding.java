package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import contract.BindingContract;

public final class AvatarItemBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView name;

    public final CircleImageView avatar;

    public final TextView subtitle;

    /**
     * rootView is not stored. avatar keeps its CircleImageView type, so callers need no cast.
     */
    public AvatarItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView name,
            @NonNull CircleImageView avatarView,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.avatar = avatarView;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
