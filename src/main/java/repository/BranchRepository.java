/*
 * Forwards a branch listing request (workspace, repository and search query) to the service and
 * returns its single paged response unchanged.
 */
package repository;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.repository.Branch;

import app.bitbucket.api.BitbucketService;

import io.reactivex.rxjava3.core.Single;

public final class BranchRepository {
	
	public final BitbucketService api;
	
	public BranchRepository(BitbucketService api) {
		super();
		this.api = api;
	}
	
	public final Single<PagedResponse<Branch>> getBranches(String workspaceSlug, String repositorySlug, String query) {
		return this.api.getBranches(workspaceSlug, repositorySlug, query);
	}
}
