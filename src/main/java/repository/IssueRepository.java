/*
 * Lists a repository's issues by turning an IssueFilter into an extra query clause, which goes to
 * the service alongside the caller's raw query.
 */
package repository;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;

import app.bitbucket.api.BitbucketService;
import startup.StartupException;

import io.reactivex.rxjava3.core.Single;

public final class IssueRepository {
	
	public final BitbucketService api;
	
	public IssueRepository(BitbucketService api) {
		super();
		this.api = api;
	}
	
	public final Single<PagedResponse<Issue>> getIssues(String workspaceSlug, String repositorySlug, String rawQuery, IssueFilter filter, String accountId) {
		BitbucketService service = this.api;
		String filterQuery;
		// ALL adds an empty clause and OPEN accepts both open and new states. MINE quotes the
		// account id, so an accountId of abc gives assignee.account_id="abc". Any other constant
		// throws StartupException before a request is sent.
		switch (filter) {
			case ALL:
				filterQuery = "";
				break;
			case OPEN:
				filterQuery = "state=\"open\" OR state=\"new\"";
				break;
			case MINE:
				filterQuery = "assignee.account_id=\"" + accountId + "\"";
				break;
			default:
				throw new StartupException();
		}
		return service.getIssues(workspaceSlug, repositorySlug, rawQuery, filterQuery);
	}
}
