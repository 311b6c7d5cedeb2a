/*
 * Only stores the injected service in a public field; no methods are defined.
 */
package repository;

import app.bitbucket.api.BitbucketService;

public final class PullRequestRepository {
	
	public final BitbucketService api;
	
	public PullRequestRepository(BitbucketService api) {
		super();
		this.api = api;
	}
}
