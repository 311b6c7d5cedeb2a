/*
 * No-argument callback that hands its stored search result to the adapter's onResultClick handler
 * and returns the shared unit value.
 */
package search.ui;

import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;

import jd.m_2;

import sd.a_2;

import td.j_2;

public final class ContentClickAction extends j_2 implements a_2 {
    public final SearchResultsAdapter adapter;
    public final CodeSearchResult result;

    @Override
    public Object a() {
        // Goes to onResultClick, the same handler ResultClickAction calls, not to onShowMoreClick.
        this.adapter.onResultClick.invoke(this.result);
        return m_2.a;
    }

    public ContentClickAction(SearchResultsAdapter adapter, CodeSearchResult codeSearchResult) {
        super(0);
        this.adapter = adapter;
        this.result = codeSearchResult;
    }
}
