package repository;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.Email;
import com.lanvora.bitbuckler.model.entity.User;

import app.bitbucket.api.BitbucketService;
import mapper.UserEmailsMapper;
import app.storage.AppRunStore;
import app.storage.SecureAccountStore;

public final class UserRepository {
	
	public final BitbucketService api;
	
	public final AppRunStore prefs;
	
	public final SecureAccountStore encryptedPrefs;
	
	public UserRepository(final BitbucketService api, final AppRunStore prefs, 
			final SecureAccountStore encryptedPrefs) {
		super();
		this.api = api;
		this.prefs = prefs;
		this.encryptedPrefs = encryptedPrefs;
	}
	
	public final pc.d_2<PagedResponse<Email>> getUserEmails(String page) {
		pc.d_2 emailsObservable = this.api
				.getUserEmails(page)
				.j()
				.e(new UserEmailsMapper(this));
		return emailsObservable;
	}

	/**
	 * Serves the stored account when there is one. Otherwise it fetches the current user, and
	 * DispatchingConsumer saves that user.
	 */
	public final pc.h_2<User> getUser(boolean ignoreCache) {
		// Clearing the stored account forces the network fetch.
		if (ignoreCache) {
			this.encryptedPrefs.saveAccount((User) null);
		}

		User storedAccount = this.encryptedPrefs.getAccount();
		pc.h_2<User> result;
		if (storedAccount != null) {
			result = new zc.c_2<>(storedAccount);
		} else {
			result = this.api.getCurrentUser().d(new DispatchingConsumer(this));
		}

		return result;
	}

	/**
	 * Bit 0 of i set makes ignoreCache false. Other bits are ignored.
	 */
	public static pc.h_2 getUser$default(UserRepository userRepository,
												   boolean ignoreCache,
												   int i) {
		if ((i & 1) != 0) {
			ignoreCache = false;
		}
		return userRepository.getUser(ignoreCache);
	}
}
