/*
 * Delivers a successfully loaded page of branches to the presenter's pager. This completes a
 * request that BranchPageRequest subscribed to.
 */
package com.lanvora.bitbuckler.ui.screen.repository.details.branches;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;

import jd.m_2;

import sd.l_2;

import td.j_2;

import x7.e_2;

public final class BranchListPageHandler extends j_2 implements l_2 {

    public final BranchListPresenter presenter;

    public BranchListPageHandler(BranchListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object result) {
        // The cast relies on the subscribed branch request producing PagedResponse values; any
        // other type would throw ClassCastException here.
        PagedResponse it = (PagedResponse) result;
        e_2.f(it, "it");
        this.presenter.pageSink.onSuccess(it);
        return m_2.a;
    }
}
