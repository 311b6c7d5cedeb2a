/*
 * Wraps a progress overlay layout, or a list layout used in the same place, with variant telling
 * them apart. Variant 0 comes from bindProgressOverlay, 1 from bindLoadingOverlay and 2 from the
 * LinearLayout constructor with a RecyclerView. Both bind methods look up progressBar under the
 * root and throw a NullPointerException naming it when it is absent; bind delegates to
 * bindProgressOverlay. root and rootView always refer to the same view, and getRoot goes through
 * getRootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvora.bitbuckler.R;

import contract.BindingContract;
import app.util.ViewFinder;

public final class ProgressOverlayBinding implements BindingContract {
    // Identifies the layout this binding was created for.
    public final int variant;

    public final View root;

    // The same view as root, under the name the dialog reads.
    public final View rootView;

    // A ProgressBar for the frame layouts, a RecyclerView for the linear layout.
    public final Object progressBar;

    /**
     * root, rootView and progressBar receive the arguments unchanged for every variant; only the
     * stored variant number differs.
     */
    public ProgressOverlayBinding(
            @NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar,
            int variant) {
        this.rootView = rootView;
        this.variant = variant;
        if (variant != 1) {
            this.root = rootView;
            this.progressBar = progressBar;
            return;
        }
        this.root = rootView;
        this.progressBar = progressBar;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        // Both cases cast root to FrameLayout; the cast holds for bindings made by the FrameLayout
        // constructor, which both bind methods use.
        switch (variant) {
            case 0:
                return (FrameLayout) root;
            default:
                return (FrameLayout) root;
        }
    }

    /**
     * Fixes variant at 2 and puts the RecyclerView in progressBar, so callers reading progressBar
     * must check variant before casting it.
     */
    public ProgressOverlayBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.variant = 2;
        this.root = rootView;
        this.progressBar = list;
    }

    @NonNull
    public static ProgressOverlayBinding bindProgressOverlay(@NonNull View rootView) {
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(rootView, R.id.progressBar);
        if (progressBar == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.progressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The two bind methods differ only in the variant they record: 0 here, 1 in
        // bindLoadingOverlay.
        return new ProgressOverlayBinding((FrameLayout) rootView, progressBar, 0);
    }

    @NonNull
    public static ProgressOverlayBinding bindLoadingOverlay(@NonNull View rootView) {
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(rootView, R.id.progressBar);
        if (progressBar == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.progressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ProgressOverlayBinding((FrameLayout) rootView, progressBar, 1);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return getRootLayout();
    }

    // A progress include: the same binding as bindProgressOverlay.
    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        return bindProgressOverlay(rootView);
    }
}
