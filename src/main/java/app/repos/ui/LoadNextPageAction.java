/*
 * No-argument callback that asks the given adapter to fetch the next page through its loadNextPage
 * action, then returns m_2.a.
 */
package app.repos.ui;

import jd.m_2;

import sd.a_2;

import td.j_2;

public final class LoadNextPageAction extends j_2 implements a_2 {
    public final RepositoryAdapter adapter;

    public LoadNextPageAction(RepositoryAdapter repositoryAdapter) {
        super(0);
        this.adapter = repositoryAdapter;
    }

    @Override // sd.a_2
    public Object a() {
        this.adapter.loadNextPage.a();
        return m_2.a;
    }
}
