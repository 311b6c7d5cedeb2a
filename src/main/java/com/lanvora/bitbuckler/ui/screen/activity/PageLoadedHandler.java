/*
 * Success callback for the activity list's page requests. Each PagedResponse of tracked pull
 * requests goes to the presenter's pager, which is the paging loader, and Unit is returned as the
 * Kotlin function result.
 */
package com.lanvora.bitbuckler.ui.screen.activity;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest;
import kotlin.jvm.functions.Function1;
import lambdas.LambdaBase;
import kotlin.Unit;

public final class PageLoadedHandler extends LambdaBase<Unit> implements Function1<PagedResponse<TrackedPullRequest>, Unit> {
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
