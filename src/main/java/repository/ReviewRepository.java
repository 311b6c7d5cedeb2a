/*
 * Stores the injected service in a public field and defines nothing else.
 */
package repository;

import app.bitbucket.api.BitbucketService;

public final class ReviewRepository {
	
	public final BitbucketService api;
	
	public ReviewRepository(BitbucketService api) {
		super();
		this.api = api;
	}
}
