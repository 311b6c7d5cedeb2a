/*
 * Keeps the views of one repository card for a view holder to fill. The caller finds the six child
 * views and passes them to the constructor together with the card root. There is no bind() here,
 * so the fields hold exactly what was passed, and getRoot() returns the MaterialCardView.
 */
package binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import contract.BindingContract;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of item_repository_card, a recently opened repository (built by
 * app.adapters.RepositoryViewHolderBinder).
 */
public final class RepositoryCardBinding implements BindingContract {
    private final MaterialCardView rootView;

    public final ImageView avatar;
    public final ImageView goToRepo;
    public final TextView name;
    /**
     * privacy is a CircleImageView, the library ImageView subclass that draws its image clipped to
     * a circle.
     */
    public final CircleImageView privacy;
    public final ImageButton removeRepo;
    public final TextView workspaceSlug;

    public RepositoryCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView avatar,
            @NonNull ImageView goToRepo, @NonNull TextView name, @NonNull CircleImageView privacy,
            @NonNull ImageButton removeRepo, @NonNull TextView workspaceSlug) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.goToRepo = goToRepo;
        this.name = name;
        this.privacy = privacy;
        this.removeRepo = removeRepo;
        this.workspaceSlug = workspaceSlug;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
