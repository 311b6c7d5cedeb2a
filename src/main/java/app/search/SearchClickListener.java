/*
 * One click listener class serves three SearchFragment buttons, chosen by kind. Kind 0 reloads the
 * first page of results and kind 1 calls the fragment's retry. Any other value logs
 * "enable_search_clicked" through the presenter's analytics and then asks the presenter's view
 * state to open the web search page.
 */
package app.search;

import android.net.Uri;
import android.view.View;

import com.lanvora.bitbuckler.ui.screen.search.SearchPresenter;

import app.util.AppUtils;

public final class SearchClickListener implements View.OnClickListener {

    public final int kind;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> fragment.getSearchPresenter().loadFirstPage();
            case 1 -> fragment.retry();
            default -> {
                SearchPresenter presenter = fragment.getSearchPresenter();
                Uri enableSearchUri = Uri.parse("https://bitbucket.org/search");
                // The event is logged before the page opens, so the click is recorded even if
                // opening the page fails.
                AppUtils.logEvent(presenter.analytics, "enable_search_clicked");
                SearchView viewState = presenter.getViewState();
                viewState.openSearchPage(enableSearchUri);
            }
        }
    }
}
