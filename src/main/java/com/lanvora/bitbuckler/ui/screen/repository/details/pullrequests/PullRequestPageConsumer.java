/*
 * Receives a loaded pull request page, logs its size to analytics as number_of_prs, and then
 * passes it to the presenter's pullRequestsPager.onSuccess.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.pullrequests;

import app.util.AppUtils;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;

import jd.m_2;

import sd.l_2;

import td.j_2;

public final class PullRequestPageConsumer extends j_2 implements l_2 {
    public final PullRequestListPresenter presenter;

    public PullRequestPageConsumer(PullRequestListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        PagedResponse it = (PagedResponse) o;
        // The size is logged for every page delivered, later pages included, before the loader
        // sees the page.
        AppUtils.logValueEvent(this.presenter.analytics, "number_of_prs", it.getSize());
        PullRequestListPresenter pullRequestListPresenter = this.presenter;
        pullRequestListPresenter.pullRequestsPager.onSuccess(it);
        return m_2.a;
    }
}
