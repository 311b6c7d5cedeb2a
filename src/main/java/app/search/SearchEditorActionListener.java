/*
 * Runs a search when the keyboard's search action fires or Enter is pressed. It stores the input
 * text as the presenter's query, loads the first page, then hides the keyboard and removes focus
 * from the input.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import app.util.ViewFinder;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for editor actions that arrive without a key event, so it is checked
        // before reading its key code.
        boolean keyEnteredPressed = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        boolean handled;

        // Matches the value of EditorInfo.IME_ACTION_SEARCH.
        final int SEARCH_ACTION = 3;
        if (actionId == SEARCH_ACTION || keyEnteredPressed) {
            var presenter = fragment.getSearchPresenter();

            // String.valueOf turns a null text into the string "null" instead of passing null on
            // as the query.
            String value = String.valueOf(fragment.getBinding().searchInput.getText());
            presenter.searchQuery = value;
            presenter.loadFirstPage();

            ViewFinder.hideKeyboard(fragment.getBinding().rootView);
            fragment.getBinding().searchInput.clearFocus();

            // Returning true consumes the action, so the editor's default handling does not also
            // run.
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
