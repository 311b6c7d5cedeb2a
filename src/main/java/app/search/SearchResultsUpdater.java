/*
 * Runnable that adds or removes a trailing row in SearchFragment's results adapter. Kind 0 works
 * on the loading footer and any other kind works on the error item; showProgress says whether that
 * row should be present. Each branch checks the adapter's current state first, so running again
 * with the same flag changes nothing.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.a_2;

import kd.h_2;

import paging.ErrorItem;
import paging.FooterItem;

import search.ui.LoadMoreAction;
import search.ui.SearchResultsAdapter;

import app.view.ViewPostHelper;

public final class SearchResultsUpdater implements Runnable {

    public final int kind;
    public final SearchFragment fragment;
    public final boolean showProgress;

    public SearchResultsUpdater(SearchFragment fragment, boolean showProgress, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    // Kind 0 toggles the loading footer, any other kind toggles the error item
    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                SearchResultsAdapter adapter = fragment.resultsAdapter;
                // The footer is added only when it is absent. Scroll listeners on the list are
                // then removed while the footer is shown.
                if (showProgress && !adapter.hasProgress()) {
                    adapter.items.add(new FooterItem());
                    RecyclerView recyclerView = adapter.recyclerView;
                    recyclerView.clearOnScrollListeners();
                    adapter.d(a_2.A(adapter.items));
                } else if (!showProgress && adapter.hasProgress()) {
                    h_2.c0(adapter.items);
                    RecyclerView recyclerView = adapter.recyclerView;
                    // Posted to the RecyclerView so that LoadMoreAction runs on a later
                    // main-thread pass, not in the middle of this update.
                    ViewPostHelper.post(recyclerView, new LoadMoreAction(adapter));
                    adapter.e(a_2.A(adapter.items) + 1);
                }
            }
            default -> {
                SearchResultsAdapter adapter = fragment.resultsAdapter;
                // The same presence guard as the footer branch, but this branch leaves the scroll
                // listeners alone and posts no follow-up action.
                if (showProgress && !adapter.hasError()) {
                    adapter.items.add(new ErrorItem());
                    adapter.d(a_2.A(adapter.items));
                } else if (!showProgress && adapter.hasError()) {
                    h_2.c0(adapter.items);
                    adapter.e(a_2.A(adapter.items) + 1);
                }
            }
        }
    }
}
