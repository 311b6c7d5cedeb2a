package app.ui.projects;

import jd.m_2;

import sd.a_2;

import td.j_2;

/**
 * Delegates to the adapter's onLoadMore callback. Its only state is the adapter.
 */
public final class LoadMoreAction extends j_2 implements a_2<m_2> {

    public final ProjectsAdapter adapter;

    public LoadMoreAction(ProjectsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public m_2 a() {
        adapter.onLoadMore.a();
        return m_2.a;
    }

}
