/*
 * Receives a loaded issue page and passes it to the presenter's issuesPager.onSuccess. The pager
 * field is read at call time, so it must be set before any request completes.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.issues.list;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;

import jd.m_2;

import sd.l_2;

import td.j_2;

public final class IssueListPageConsumer extends j_2 implements l_2 {
    public final IssueListPresenter presenter;

    public IssueListPageConsumer(IssueListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        PagedResponse it = (PagedResponse) o;
        IssueListPresenter issueListPresenter = this.presenter;
        issueListPresenter.issuesPager.onSuccess(it);
        return m_2.a;
    }

}
