/*
 * Asks the SearchPresenter held as this object's receiver to load the next results page through
 * its paginator state, then returns m_2.a.
 */
package app.search;

import com.lanvora.bitbuckler.ui.screen.search.SearchPresenter;

import jd.m_2;

import td.i_2;

public final class NextPageLoader extends i_2 implements sd.a_2 {
    @Override
    public final Object a() {
        SearchPresenter presenter = (SearchPresenter) this.receiver;
        presenter.searchPaginator.state.loadNextPage();
        return m_2.a;
    }

    public NextPageLoader(Object p1) {
        super(0, p1, SearchPresenter.class, "loadNextResultsPage", "loadNextResultsPage()V", 0);
    }
}
