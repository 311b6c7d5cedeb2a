/*
 * Handles a click on a search result's repository. It casts the argument to a CodeSearchResult and
 * the receiver to a SearchPresenter, and logs an analytics event. It then routes to a screen built
 * by SlugsFragmentFactory for that repository.
 */
package app.search;

import com.github.terrakok.cicerone.Router;

import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;
import com.lanvora.bitbuckler.ui.screen.search.SearchPresenter;

import app.flow.SlugsFragmentFactory;
import app.util.AppUtils;
import jd.m_2;

import sd.l_2;

import td.i_2;

import java.util.Objects;

public final class RepositoryClickHandler extends i_2 implements l_2 {
    @Override
    public final Object invoke(Object p1) {
        CodeSearchResult result = (CodeSearchResult) p1;
        x7.e_2.f(result, "p0");
        SearchPresenter presenter = (SearchPresenter) this.receiver;
        Objects.requireNonNull(presenter);
        x7.e_2.f(result, "result");
        AppUtils.logEvent(presenter.analytics, "search_result_repository_clicked");
        Router router = presenter.router;
        // Only the repository comes from the clicked file; the workspace half of the slug pair is
        // always the presenter's current workspace.
        Slugs repositorySlugs = new Slugs(presenter.workspace.getSlug(), result.getFile().getRepo());
        x7.e_2.f(repositorySlugs, "slugs");
        n5.n_2.f(router, new o5.e_2(null, new SlugsFragmentFactory(repositorySlugs, 0), 1), false, 2, null);
        return m_2.a;
    }

    public RepositoryClickHandler(Object p1) {
        super(1, p1, SearchPresenter.class, "onResultRepositoryClick", "onResultRepositoryClick(Lcom/lanvora/bitbuckler/model/entity/search/CodeSearchResult;)V", 0);
    }
}
