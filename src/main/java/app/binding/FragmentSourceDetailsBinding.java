/*
 * Holds the views of a source-file detail screen as final fields, filled once through the
 * constructor and handed out as they are; the root ConstraintLayout is also what getRoot returns.
 * The error, preview and progress parts are bindings themselves, so callers reach their inner
 * views through them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pddstudio.highlightjs.HighlightJsView;

import contract.BindingContract;

/**
 * Views of fragment_source_details, as sourcedetails.ViewBinder finds them.
 */
public final class FragmentSourceDetailsBinding implements BindingContract {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final StatePlaceholderBinding errorEmptyView;
    @NonNull
    public final HighlightJsView fileContent;
    @NonNull
    public final ImageView imageContent;
    @NonNull
    public final ListContentBinding previewUnavailable;
    @NonNull
    public final ProgressOverlayBinding progressEmptyView;
    @NonNull
    public final Toolbar toolbar;

    public FragmentSourceDetailsBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull StatePlaceholderBinding errorEmptyView,
            @NonNull HighlightJsView fileContent, @NonNull ImageView imageContent, @NonNull ListContentBinding previewUnavailable,
            @NonNull ProgressOverlayBinding progressEmptyView, @NonNull Toolbar toolbar) {
        this.root = root;
        this.divider = divider;
        this.errorEmptyView = errorEmptyView;
        this.fileContent = fileContent;
        this.imageContent = imageContent;
        this.previewUnavailable = previewUnavailable;
        this.progressEmptyView = progressEmptyView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as the public root field.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
