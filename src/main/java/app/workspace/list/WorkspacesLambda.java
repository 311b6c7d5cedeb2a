/*
 * Kotlin one-argument function object that takes a list of recent repositories and forwards it to
 * the presenter's view state through showRecentRepositories with the boolean set to false,
 * returning Unit; it differs from RecentRepositoriesLambda only in that flag.
 */
package app.workspace.list;

import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.ui.screen.workspace.WorkspaceListPresenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkspacesLambda extends Lambda implements Function1
{
    public final WorkspaceListPresenter presenter;

    public WorkspacesLambda(final WorkspaceListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(final Object value) {
        // The cast checks only that the value is a List; its elements are not checked here.
        final List<RecentRepository> list = (List<RecentRepository>) value;
        final WorkspaceListView viewState = this.presenter.getViewState();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        viewState.showRecentRepositories(list, false);
        return Unit.INSTANCE;
    }
}
