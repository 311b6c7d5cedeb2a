/*
 * Binds the empty-list and error placeholders, which share an optional icon, a title, a subtitle
 * and an action view, and records the layout in variant. Variant 1 comes from bindEmptyState, 2
 * from bindErrorState and 3 from the ConstraintLayout constructor, which holds a RecyclerView in
 * place of the button; the LinearLayout constructor takes any caller-chosen value. Both bind
 * methods follow the same order: the icon lookup is optional, then subtitle, title and action
 * button are required. The first missing one ends the search with a NullPointerException naming
 * it. bindEmptyListView and bindErrorView delegate to them, and getRoot reaches the root through
 * getRootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import contract.BindingContract;
import app.util.ViewFinder;

public final class StatePlaceholderBinding implements BindingContract {
    // Identifies the layout this binding was created for.
    public final int variant;

    @Nullable
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public final View root;

    // A Button for the linear layouts, a RecyclerView for the constraint layout.
    public final View refreshButton;

    // The same view as refreshButton, under the name the fragments read.
    public final Object button;

    /**
     * For every variant the five view fields get the arguments unchanged and button holds the same
     * object as refreshButton; only the stored variant number changes.
     */
    public StatePlaceholderBinding(
            @NonNull LinearLayout rootView,
            @Nullable ImageView icon,
            @NonNull TextView subtitle,
            @NonNull TextView title,
            @NonNull Button refreshButton,
            int variant) {
        this.button = refreshButton;
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.root = rootView;
                this.icon = icon;
                this.subtitle = subtitle;
                this.title = title;
                this.refreshButton = refreshButton;
                return;
            }
            this.root = rootView;
            this.icon = icon;
            this.subtitle = subtitle;
            this.title = title;
            this.refreshButton = refreshButton;
            return;
        }
        this.root = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.refreshButton = refreshButton;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Each case casts root to LinearLayout, which holds for bindings built by the LinearLayout
        // constructor, including those from both bind methods.
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /**
     * Fixes variant at 3 and stores the RecyclerView in both refreshButton and button, so code
     * that treats refreshButton as a Button must check variant first.
     */
    public StatePlaceholderBinding(
            @NonNull ConstraintLayout rootView,
            @Nullable ImageView icon,
            @NonNull TextView subtitle,
            @NonNull TextView title,
            @NonNull RecyclerView list) {
        this.button = list;
        this.variant = 3;
        this.root = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.refreshButton = list;
    }

    @NonNull
    public static StatePlaceholderBinding bindEmptyState(@NonNull View rootView) {
        // The icon is looked up but never checked, so a layout without emptyListIcon still binds,
        // with icon null.
        ImageView icon = (ImageView) ViewFinder.findChildView(rootView, R.id.emptyListIcon);
        // id follows the required lookups: with subtitle and title present but refresh missing, id
        // ends at R.id.refresh and the message names that view.
        int id = R.id.emptyListSubtitle;
        TextView subtitle = (TextView) ViewFinder.findChildView(rootView, R.id.emptyListSubtitle);
        if (subtitle != null) {
            id = R.id.emptyListTitle;
            TextView title = (TextView) ViewFinder.findChildView(rootView, R.id.emptyListTitle);
            if (title != null) {
                id = R.id.refresh;
                Button refreshButton = (Button) ViewFinder.findChildView(rootView, R.id.refresh);
                if (refreshButton != null) {
                    // Variant 1 marks the empty-list layout; rootView must be a LinearLayout or
                    // the cast throws ClassCastException.
                    return new StatePlaceholderBinding((LinearLayout) rootView, icon, subtitle, title, refreshButton, 1);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static StatePlaceholderBinding bindErrorState(@NonNull View rootView) {
        // Same shape as bindEmptyState with the error ids: errorImage is optional, while
        // errorSubtitle, errorTitle and retry are required in that order.
        ImageView icon = (ImageView) ViewFinder.findChildView(rootView, R.id.errorImage);
        int id = R.id.errorSubtitle;
        TextView subtitle = (TextView) ViewFinder.findChildView(rootView, R.id.errorSubtitle);
        if (subtitle != null) {
            id = R.id.errorTitle;
            TextView title = (TextView) ViewFinder.findChildView(rootView, R.id.errorTitle);
            if (title != null) {
                id = R.id.retry;
                Button refreshButton = (Button) ViewFinder.findChildView(rootView, R.id.retry);
                if (refreshButton != null) {
                    // Variant 2 marks the error layout.
                    return new StatePlaceholderBinding((LinearLayout) rootView, icon, subtitle, title, refreshButton, 2);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return getRootLayout();
    }

    // The refresh (or retry) button as a view, under the layout's id name.
    @NonNull
    public View getRefresh() {
        // refreshButton is already a View, so the cast only restates its type; for variant 3 the
        // result is the RecyclerView.
        return (View) refreshButton;
    }

    // The empty-list include: the same binding as bindEmptyState.
    @NonNull
    public static StatePlaceholderBinding bindEmptyListView(@NonNull View rootView) {
        return bindEmptyState(rootView);
    }

    // The error include: the same binding as bindErrorState.
    @NonNull
    public static StatePlaceholderBinding bindErrorView(@NonNull View rootView) {
        return bindErrorState(rootView);
    }
}
