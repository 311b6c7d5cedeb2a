/*
 * A one-argument Kotlin function that hands each loaded page of commits to the presenter's
 * paginator. It is meant as the success callback of a paged request.
 */
package com.lanvora.bitbuckler.ui.screen.pullrequest.commits;

import kotlin.jvm.internal.Intrinsics;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;

import kotlin.jvm.functions.Function1;

import lambdas.LambdaBase;

import kotlin.Unit;

public final class CommitPageCallback extends LambdaBase implements Function1 {
    public final PrCommitListPresenter presenter;

    public CommitPageCallback(PrCommitListPresenter prCommitListPresenter) {
        super(1);
        this.presenter = prCommitListPresenter;
    }

    @Override // functions.Function1
    public Object invoke(Object o) {
        // The cast throws ClassCastException if anything other than a PagedResponse is passed.
        PagedResponse pagedResponse = (PagedResponse) o;
        Intrinsics.checkNotNullParameter(pagedResponse, "it");
        this.presenter.paginator.onPageLoaded(pagedResponse);
        // Function1 must return a value, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
