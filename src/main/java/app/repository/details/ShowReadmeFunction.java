/*
 * Callback that reads an OkHttp response body into a String and sends it to the presenter's view
 * state as the readme, then returns EmptyResult.INSTANCE.
 */
package app.repository.details;

import com.lanvora.bitbuckler.ui.screen.repository.details.RepositoryDetailsPresenter;

import okhttp3.ResponseBody;

import results.EmptyResult;

import callbacks.SingleArgFunction;

import lambdas.LambdaBase;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class ShowReadmeFunction extends LambdaBase implements SingleArgFunction {
    public final RepositoryDetailsPresenter presenter;

    public ShowReadmeFunction(RepositoryDetailsPresenter repositoryDetailsPresenter) {
        super(1);
        this.presenter = repositoryDetailsPresenter;
    }

    @Override // callbacks.SingleArgFunction
    public Object invoke(Object obj) {
        try {
            // OkHttp's string() reads the whole body and closes it, so each body can be handled
            // only once.
            this.presenter.getViewState().showReadme(((ResponseBody) obj).string());
        } catch (IOException e) {
            // invoke cannot declare IOException, so a read failure is rethrown unchecked to the
            // caller.
            throw new UncheckedIOException(e);
        }
        return EmptyResult.INSTANCE;
    }
}
