package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * Binding of item_reviewer, one reviewer of a pull request (built by app.reviewer.ReviewerAdapter):
 * the avatar, the frame whose background shows the reviewer's verdict, and the name.
 */
public final class ItemReviewerBinding implements BindingContract {
    private final ConstraintLayout rootView;

    public final ImageView avatar;
    public final FrameLayout avatarLayout;
    public final TextView name;

    public ItemReviewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull FrameLayout avatarLayout, @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.name = name;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
