/*
 * Success callback for the project page request: it records the page's size as an analytics value,
 * then passes the same response to the presenter's pager so the loader can publish the page.
 * Logging happens before the pager is updated.
 */
package com.lanvora.bitbuckler.ui.screen.project.list;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;

import app.util.AppUtils;

import jd.m_2;

import sd.l_2;

import td.j_2;

// Logs the page size and hands a loaded page to the presenter's pager.
public final class ProjectPageHandler extends j_2 implements l_2 {

    public final ProjectListPresenter presenter;

    public ProjectPageHandler(ProjectListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object response) {
        PagedResponse pagedResponse = (PagedResponse) response;
        AppUtils.logValueEvent(
                presenter.analytics,
                "number_of_projects_per_ws",
                pagedResponse.getSize()
        );
        presenter.pager.onSuccess(pagedResponse);
        return m_2.a;
    }
}
