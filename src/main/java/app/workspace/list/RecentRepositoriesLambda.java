/*
 * Kotlin one-argument function object that takes a list of recent repositories and hands it to the
 * presenter's view state through showRecentRepositories with the boolean set to true, returning
 * Unit.
 */
package app.workspace.list;

import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.ui.screen.workspace.WorkspaceListPresenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecentRepositoriesLambda extends Lambda implements Function1
{
    public final WorkspaceListPresenter presenter;

    public RecentRepositoriesLambda(final WorkspaceListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(final Object value) {
        // The cast only checks that the value is a List; a non-List throws ClassCastException, and
        // element types are not checked here.
        final List<RecentRepository> list = (List<RecentRepository>) value;
        final WorkspaceListView viewState = this.presenter.getViewState();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // showRecentRepositories uses SkipStrategy, so this list reaches only screens attached
        // right now and is not replayed later.
        viewState.showRecentRepositories(list, true);
        return Unit.INSTANCE;
    }
}
