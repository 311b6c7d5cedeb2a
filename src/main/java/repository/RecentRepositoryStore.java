/*
 * Holds the service and the recent-repository DAO for callers to use. The static
 * getCommits$default asks the service for a branch's commits, and fetchBranchRepository is a
 * second name for that helper.
 */
package repository;

import app.bitbucket.api.BitbucketService;
import app.data.dao.RecentRepositoryDao;

import io.reactivex.rxjava3.core.Single;

public final class RecentRepositoryStore {
	
	public final BitbucketService api;
	
	public final RecentRepositoryDao recentRepositoryDao;

	public static Single getCommits$default(RecentRepositoryStore store,
			String workspaceSlug,
			String repositorySlug,
			String branch,
			String page, int mask
	) {
		return store.api.getCommits(workspaceSlug, repositorySlug, branch, null);
	}
	
	/**
	 * The name the repository details screen calls getCommits$default by: the branch's first page of
	 * commits.
	 */
	public static Single fetchBranchRepository(RecentRepositoryStore store,
			String workspaceSlug,
			String repositorySlug,
			String branch,
			String page, int mask
	) {
		// Delegates with every argument unchanged, so both names always produce the same request.
		return getCommits$default(store, workspaceSlug, repositorySlug, branch, page, mask);
	}
	
	public RecentRepositoryStore(BitbucketService api, RecentRepositoryDao recentRepositoryDao) {
		super();
		this.api = api;
		this.recentRepositoryDao = recentRepositoryDao;
	}
}
