/*
 * Handles a click on a search result's file. It casts the argument and the receiver, and logs a
 * file-click event that is distinct from the repository-click one. It then routes to a screen
 * created by TaskDispatcher from source-details arguments describing that file.
 */
package app.search;

import com.github.terrakok.cicerone.Router;

import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.args.SourceDetailsArgs;
import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;
import com.lanvora.bitbuckler.ui.screen.search.SearchPresenter;

import app.events.TaskDispatcher;
import app.util.AppUtils;
import jd.m_2;

import sd.l_2;

import td.i_2;

import java.util.Objects;

public final class ResultClickHandler extends i_2 implements l_2 {
    @Override
    public final Object invoke(Object p1) {
        CodeSearchResult result = (CodeSearchResult) p1;
        x7.e_2.f(result, "p0");
        SearchPresenter presenter = (SearchPresenter) this.receiver;
        Objects.requireNonNull(presenter);
        x7.e_2.f(result, "result");
        AppUtils.logEvent(presenter.analytics, "search_result_file_clicked");
        Router router = presenter.router;
        // The arguments carry the workspace and repository slugs, the commit hash stored on the
        // result and the file path. The file is therefore addressed at the commit the search
        // result names.
        SourceDetailsArgs args = new SourceDetailsArgs(new Slugs(presenter.workspace.getSlug(), result.getFile().getRepo()), result.getFile().getCommitHash(), result.getFile().getPath());
        x7.e_2.f(args, "sourceDetailsArgs");
        n5.n_2.f(router, new o5.e_2(null, new TaskDispatcher(args), 1), false, 2, null);
        return m_2.a;
    }

    public ResultClickHandler(Object p1) {
        super(1, p1, SearchPresenter.class, "onResultClick", "onResultClick(Lcom/lanvora/bitbuckler/model/entity/search/CodeSearchResult;)V", 0);
    }
}
