/*
 * Shows the soft keyboard when a view gains focus and hides it when focus leaves, through one
 * shared instance.
 */
package comment;

import android.view.View;

import app.util.ViewFinder;

import x7.e_2;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    /**
     * The listener keeps no state, so this one instance can be set on several fields.
     */
    public static final EditTextFocusListener INSTANCE = new EditTextFocusListener();

    @Override
    public void onFocusChange(View view, boolean hasFocus){

        CommentEditFragment.Companion companion = CommentEditFragment.Companion;
        e_2.e(view, "editText");
        View editText = view;
        if(hasFocus) {
            ViewFinder.showKeyboard(editText);
        } else {
            ViewFinder.hideKeyboard(editText);
        }
    }
}
