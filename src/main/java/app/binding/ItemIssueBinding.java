package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import contract.BindingContract;

/**
 * The views of item_issue. The adapter reads them by short names: a assigneeAvatar, b createdOn,
 * c iconPriority, d iconVotes, e id, f kind, g reporter, h reporterAvatar, i state, j title,
 * k votes (the delimiter is only looked up).
 */
public final class ItemIssueBinding implements BindingContract {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView a;

    @NonNull
    public final TextView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final ImageView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView k;

    public ItemIssueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView assigneeAvatar,
            @NonNull TextView createdOn, @NonNull TextView delimiter, @NonNull ImageView iconPriority,
            @NonNull ImageView iconVotes, @NonNull TextView id, @NonNull TextView kind, @NonNull TextView reporter,
            @NonNull ImageView reporterAvatar, @NonNull TextView state, @NonNull TextView title,
            @NonNull TextView votes) {
        this.rootView = rootView;
        this.a = assigneeAvatar;
        this.b = createdOn;
        this.c = iconPriority;
        this.d = iconVotes;
        this.e = id;
        this.f = kind;
        this.g = reporter;
        this.h = reporterAvatar;
        this.i = state;
        this.j = title;
        this.k = votes;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
