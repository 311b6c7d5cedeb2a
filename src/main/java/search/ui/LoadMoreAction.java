/*
 * No-argument callback that runs the SearchResultsAdapter's onLoadMore handler and returns the
 * shared unit value, passing no page or position.
 */
package search.ui;

import jd.m_2;

import sd.a_2;

import td.j_2;

public final class LoadMoreAction extends j_2 implements a_2 {
    public final SearchResultsAdapter adapter;

    @Override
    public Object a() {
        this.adapter.onLoadMore.a();
        return m_2.a;
    }

    public LoadMoreAction(SearchResultsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }
}
