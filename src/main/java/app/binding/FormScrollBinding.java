/*
 * Holds the controls of a scrolling form under a ScrollView root: a checkbox, an edit text, a
 * label, a spinner and helper text. The constructor accepts further icon and text views but keeps
 * only these. getRoot and getScrollView return the same root.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contract.BindingContract;

public final class FormScrollBinding implements BindingContract {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView label;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView helperText;

    /**
     * Arguments are matched by position, so the many TextView and ImageView parameters must be
     * passed in the declared order; a swap of two same-typed arguments compiles without error and
     * binds the wrong view.
     */
    public FormScrollBinding(
            @NonNull ScrollView rootView,
            @Nullable CheckBox checkBox,
            @Nullable TextView hintView,
            @Nullable TextView prefixView,
            @NonNull EditText input,
            @NonNull TextView label,
            @NonNull Spinner spinner,
            @Nullable TextView errorView,
            @NonNull TextView helperText,
            @Nullable ImageView startIcon,
            @Nullable TextView hintText,
            @Nullable ImageView endIcon,
            @Nullable TextView footerText) {
        this.root = rootView;
        this.checkBox = checkBox;
        this.input = input;
        this.label = label;
        this.spinner = spinner;
        this.helperText = helperText;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

    // The root scroll view, under the name the dialog reads.
    @NonNull
    public ScrollView getScrollView() {
        return root;
    }
}
