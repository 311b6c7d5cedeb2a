package com.lanvora.bitbuckler.ui.screen.activity;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest;
import functions.Function1;
import lambdas.LambdaBase;
import runtime.Unit;

/**
 * Delivers each loaded page to the presenter's pager. The field is read at call time, so it must
 * be set before the first page arrives.
 */
public final class PageLoadedHandler extends LambdaBase implements Function1<PagedResponse<TrackedPullRequest>, Unit> {
    public final ActivityListPresenter presenter;

    public PageLoadedHandler(ActivityListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(PagedResponse<TrackedPullRequest> response) {
        presenter.pager.onSuccess(response);
        return Unit.INSTANCE;
    }

}
