package app.repository.details;

import com.lanvora.bitbuckler.ui.screen.repository.details.RepositoryDetailsPresenter;

import http.ResponseContent;

import results.EmptyResult;

import callbacks.SingleArgFunction;

import lambdas.LambdaBase;

/**
 * Takes a ResponseContent, reads its whole body as one string and hands it to showReadme.
 */
public final class ShowReadmeFunction extends LambdaBase implements SingleArgFunction {
    public final RepositoryDetailsPresenter presenter;

    public ShowReadmeFunction(RepositoryDetailsPresenter repositoryDetailsPresenter) {
        super(1);
        this.presenter = repositoryDetailsPresenter;
    }

    @Override // callbacks.SingleArgFunction
    public Object invoke(Object obj) {
        this.presenter.getViewState().showReadme(((ResponseContent) obj).readString());
        // The value returned is EmptyResult, whatever the view did.
        return EmptyResult.INSTANCE;
    }
}
