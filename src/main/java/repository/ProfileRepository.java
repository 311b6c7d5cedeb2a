/*
 * Keeps only the injected service in a public field and defines no methods.
 */
package repository;

import app.bitbucket.api.BitbucketService;

public final class ProfileRepository {
	
	public final BitbucketService api;
	
	public ProfileRepository(BitbucketService api) {
		super();
		this.api = api;
	}
}
