/*
 * Collects the views of the main screen under a FrameLayout root. Two of them are nested bindings:
 * progressState for the included progress overlay and emptyState for the included empty-list
 * placeholder. The constructor takes the layout's views by position and keeps a subset of them in
 * final fields. Fields marked @Nullable may hold null and must be checked before use. Fields
 * without an annotation receive @NonNull parameters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import contract.BindingContract;

public final class MainScreenBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final FrameLayout rootView;

    @Nullable
    public final ImageView logo;

    public final LinearLayout header;

    public final LinearLayout toolbar;

    public final TextView title;

    /**
     * The nested binding for the progress include; its own root and progressBar are reached
     * through it rather than through fields here.
     */
    public final ProgressOverlayBinding progressState;

    /**
     * Null when the screen is built without the empty-list include; check it before reading its
     * title, subtitle or refresh view.
     */
    @Nullable
    public final StatePlaceholderBinding emptyState;

    public final TextView statusText;

    @Nullable
    public final ImageView statusIcon;

    public final LinearLayout filterBar;

    public final TextView filterLabel;

    public final MaterialCardView summaryCard;

    @Nullable
    public final MotionLayout motionLayout;

    public final TextView summaryText;

    @Nullable
    public final ImageButton closeButton;

    public final LinearLayout footer;

    public final TextView footerText;

    /**
     * A ConstraintLayout Group, whose visibility applies to all the views it references; may be
     * null.
     */
    @Nullable
    public final Group group;

    public final ProgressBar progressBar;

    @Nullable
    public final TextView errorText;

    public final LinearLayout content;

    /**
     * May be null; callers must check before attaching a refresh listener.
     */
    @Nullable
    public final SwipeRefreshLayout swipeRefresh;

    @Nullable
    public final TextView counter;

    /**
     * The parameters follow a fixed positional order with many adjacent ImageView and TextView
     * parameters, so a call with two same-typed arguments swapped still compiles but binds the
     * wrong views.
     */
    public MainScreenBinding(
            @NonNull FrameLayout rootView,
            @Nullable ImageView logo,
            @Nullable View spacer,
            @Nullable HorizontalScrollView scrollView,
            @Nullable ImageView leadingIcon,
            @Nullable ImageView trailingIcon,
            @NonNull LinearLayout header,
            @Nullable TextView subtitle,
            @Nullable ImageView arrowIcon,
            @Nullable ImageView badgeIcon,
            @NonNull LinearLayout toolbar,
            @Nullable TextView headerSubtitle,
            @Nullable ConstraintLayout container,
            @NonNull TextView title,
            @NonNull ProgressOverlayBinding progressState,
            @Nullable StatePlaceholderBinding emptyState,
            @NonNull TextView statusText,
            @Nullable MaterialCardView filterCard,
            @Nullable ImageView statusIcon,
            @Nullable ImageView filterIcon,
            @Nullable ImageView clearIcon,
            @NonNull LinearLayout filterBar,
            @Nullable TextView filterValue,
            @NonNull TextView filterLabel,
            @NonNull MaterialCardView summaryCard,
            @Nullable ImageView summaryIcon,
            @Nullable MotionLayout motionLayout,
            @NonNull TextView summaryText,
            @Nullable ImageButton closeButton,
            @Nullable NestedScrollView nestedScroll,
            @Nullable ImageView emptyIcon,
            @Nullable ImageView errorIcon,
            @Nullable TextView emptyText,
            @NonNull LinearLayout footer,
            @NonNull TextView footerText,
            @Nullable Group group,
            @NonNull ProgressBar progressBar,
            @Nullable TextView footerSubtitle,
            @Nullable TextView errorText,
            @Nullable MaterialCardView errorCard,
            @Nullable ImageView errorImage,
            @Nullable ImageView retryIcon,
            @Nullable ImageView progressIcon,
            @NonNull LinearLayout content,
            @Nullable TextView statusHint,
            @Nullable SwipeRefreshLayout swipeRefresh,
            @Nullable TextView counter,
            @NonNull MaterialCardView statusCard,
            @Nullable ImageView statusImage) {
        // Each stored argument goes unchanged and unchecked to the field of the same name, so a
        // null passed for a @NonNull parameter reaches the field as null.
        this.rootView = rootView;
        this.logo = logo;
        this.header = header;
        this.toolbar = toolbar;
        this.title = title;
        this.progressState = progressState;
        this.emptyState = emptyState;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.filterBar = filterBar;
        this.filterLabel = filterLabel;
        this.summaryCard = summaryCard;
        this.motionLayout = motionLayout;
        this.summaryText = summaryText;
        this.closeButton = closeButton;
        this.footer = footer;
        this.footerText = footerText;
        this.group = group;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.content = content;
        this.swipeRefresh = swipeRefresh;
        this.counter = counter;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
