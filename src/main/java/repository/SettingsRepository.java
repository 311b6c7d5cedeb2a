/*
 * Only keeps the injected service in a public field; no methods.
 */
package repository;

import app.bitbucket.api.BitbucketService;

public final class SettingsRepository {
	
	public final BitbucketService api;
	
	public SettingsRepository(BitbucketService api) {
		super();
		this.api = api;
	}
}
