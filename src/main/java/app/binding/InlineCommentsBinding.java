/*
 * Keeps the seventeen members of an inline-comments screen: its CoordinatorLayout root and app
 * bar, the line's prefix, old and new line numbers and content text, and the file header's path
 * and status icon, among others. All are public final fields set once by the constructor. The
 * comment tree and the delete-progress overlay are nested bindings, so their own views are reached
 * through them.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import contract.BindingContract;

/** View binding of fragment_inline_comments: the line or file header and its comment threads. */
public final class InlineCommentsBinding implements BindingContract {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CommentsTreeBinding commentsTree;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView content;
    @NonNull
    public final ProgressOverlayBinding deleteCommentProgress;
    @NonNull
    public final View fileDivider;
    @NonNull
    public final LinearLayout fileHeader;
    @NonNull
    public final TextView filePath;
    @NonNull
    public final ImageView fileStatus;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final LinearLayout lineView;
    @NonNull
    public final TextView newLineNumber;
    @NonNull
    public final TextView oldLineNumber;
    @NonNull
    public final TextView prefix;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View toolbarDivider;

    /**
     * The arguments are positional and many share a type. newLineNumber comes before
     * oldLineNumber, and fileDivider and toolbarDivider are both plain Views, so swapping two of
     * them compiles but binds the wrong views.
     */
    public InlineCommentsBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appbar,
            @NonNull CommentsTreeBinding commentsTree, @NonNull LinearLayout container, @NonNull TextView content,
            @NonNull ProgressOverlayBinding deleteCommentProgress, @NonNull View fileDivider,
            @NonNull LinearLayout fileHeader, @NonNull TextView filePath, @NonNull ImageView fileStatus,
            @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout lineView,
            @NonNull TextView newLineNumber, @NonNull TextView oldLineNumber, @NonNull TextView prefix,
            @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
        this.root = root;
        this.appbar = appbar;
        this.commentsTree = commentsTree;
        this.container = container;
        this.content = content;
        this.deleteCommentProgress = deleteCommentProgress;
        this.fileDivider = fileDivider;
        this.fileHeader = fileHeader;
        this.filePath = filePath;
        this.fileStatus = fileStatus;
        this.horizontalScrollView = horizontalScrollView;
        this.lineView = lineView;
        this.newLineNumber = newLineNumber;
        this.oldLineNumber = oldLineNumber;
        this.prefix = prefix;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
    }

    /**
     * Returns the stored root, the same object as the public root field.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
