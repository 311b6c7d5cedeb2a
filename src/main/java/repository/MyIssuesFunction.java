/*
 * Maps each signed-in User to one issues request built from the presenter's workspace and
 * repository slugs, the page and filter given at construction, and the user's account id.
 */
package repository;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;
import com.lanvora.bitbuckler.ui.screen.repository.details.issues.list.IssueListPresenter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * The "Mine" filter's second step: with the signed-in user loaded, asks for the page of issues
 * assigned to that user's account id.
 */
public final class MyIssuesFunction implements Function<User, Single<PagedResponse<Issue>>> {
    /**
     * Read on every apply for its issuesRepository and slugs; it is not copied at construction.
     */
    public final IssueListPresenter presenter;
    public final String page;
    public final IssueFilter filter;

    public MyIssuesFunction(IssueListPresenter presenter, String page, IssueFilter filter) {
        this.presenter = presenter;
        this.page = page;
        this.filter = filter;
    }

    @Override
    public Single<PagedResponse<Issue>> apply(User user) {
        // The slugs are read when apply runs, so any change to presenter.slugs after construction
        // is reflected. The repository's Single is returned as is.
        return presenter.issuesRepository.getIssues(presenter.slugs.getWorkspace(), presenter.slugs.getRepository(),
                page, filter, user.getAccountId());
    }
}
