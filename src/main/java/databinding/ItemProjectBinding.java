package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import contract.BindingContract;

public final class ItemProjectBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final ConstraintLayout rootView;

    public final ImageView receiver;

    public final TextView name;

    public final CircleImageView privacy;

    public final TextView subtitle;

    /**
     * item_project (avatar, name, privacy lock, workspace name). privacy keeps its CircleImageView type, so callers need no cast.
     */
    public ItemProjectBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView name,
            @NonNull CircleImageView avatarView,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.receiver = icon;
        this.name = name;
        this.privacy = avatarView;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
