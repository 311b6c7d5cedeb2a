/*
 * Zero-argument callback that wraps a ProjectsAdapter; a() invokes that adapter's onLoadMore and
 * returns m_2.a.
 */
package app.ui.projects;

import jd.m_2;
import kotlin.Unit;

import sd.a_2;

import td.j_2;

public final class LoadMoreAction extends j_2<Unit> implements a_2<Unit> {

    public final ProjectsAdapter adapter;

    public LoadMoreAction(ProjectsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public Unit a() {
        adapter.onLoadMore.a();
        return m_2.a;
    }

}
