/*
 * Only keeps the injected service in a public field and defines no methods.
 */
package repository;

import app.bitbucket.api.BitbucketService;

public final class ChangesRepository {
	
	public final BitbucketService api;
	
	public ChangesRepository(final BitbucketService api) {
		super();
		this.api = api;
	}
}
