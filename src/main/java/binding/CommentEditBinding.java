/*
 * Holds typed references to the comment editor's views so callers reach them without repeated
 * lookups. bind() looks up the five child views by id under the given root and stops at the first
 * one that is absent. It then casts the root and each found view to its widget type and hands them
 * to the constructor. getRoot() returns that root for code that works through BindingContract.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanvora.bitbuckler.R;

import app.util.ViewFinder;
import contract.BindingContract;

/** View binding of fragment_comment_edit: the comment editor. */
public final class CommentEditBinding implements BindingContract {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView repliedComment;
    @NonNull
    public final EditText input;
    @NonNull
    public final Button send;
    @NonNull
    public final ProgressBar progress;

    public CommentEditBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbar, @NonNull TextView repliedComment,
            @NonNull EditText input, @NonNull Button send, @NonNull ProgressBar progress) {
        this.root = root;
        this.toolbar = toolbar;
        this.repliedComment = repliedComment;
        this.input = input;
        this.send = send;
        this.progress = progress;
    }

    @NonNull
    public static CommentEditBinding bind(@NonNull View rootView) {
        // The array order fixes each view's index in views, and the constructor call below relies
        // on it: index 0 is the toolbar, index 4 the progress bar.
        int[] ids = {R.id.toolbar, R.id.repliedComment, R.id.input, R.id.send, R.id.progress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(rootView, ids[i]);
            if (views[i] == null) {
                // The loop throws on the first id, in array order, that has no view and names its
                // resource, so a layout that drops or renames a view fails at bind time.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A view found under a matching id but of another type makes these casts throw
        // ClassCastException; the root itself must be a LinearLayout.
        return new CommentEditBinding((LinearLayout) rootView, (MaterialToolbar) views[0], (TextView) views[1],
                (EditText) views[2], (Button) views[3], (ProgressBar) views[4]);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
