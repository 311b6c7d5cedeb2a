/*
 * Adapts the ErrorHandler callback to the workspace list presenter: each error given to onError is
 * null-checked and then passed on to WorkspaceListPresenter.handleError with the boolean argument
 * set to true.
 */
package app.workspace.list;

import com.lanvora.bitbuckler.ui.screen.workspace.WorkspaceListPresenter;

import app.ui.tabs.ErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallback implements ErrorHandler
{
    public final WorkspaceListPresenter presenter;

    public ErrorCallback(final WorkspaceListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final Throwable t) {
        Intrinsics.checkNotNullParameter(t, "error");
        WorkspaceListPresenter.handleError(this.presenter, true, t);
    }
}
