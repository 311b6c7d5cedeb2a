package repository;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.Email;
import com.lanvora.bitbuckler.model.entity.User;

import app.bitbucket.api.BitbucketService;
import app.events.TaskDispatcher;
import app.storage.AppRunStore;
import app.storage.SecureAccountStore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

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
	
	public final Observable<PagedResponse<Email>> getUserEmails(String page) {
		Observable emailsObservable = this.api
				.getUserEmails(page)
				.toObservable()
				.concatMap(new TaskDispatcher(this));
		return emailsObservable;
	}

	/**
	 * Serves the stored account when there is one. Otherwise it fetches the current user, and
	 * DispatchingConsumer saves that user.
	 */
	public final Single<User> getUser(boolean ignoreCache) {
		// Clearing the stored account forces the network fetch.
		if (ignoreCache) {
			this.encryptedPrefs.saveAccount((User) null);
		}

		User storedAccount = this.encryptedPrefs.getAccount();
		Single<User> result;
		if (storedAccount != null) {
			result = new zc.c_2<>(storedAccount);
		} else {
			result = this.api.getCurrentUser().doOnSuccess(new DispatchingConsumer(this));
		}

		return result;
	}

	/**
	 * Bit 0 of i set makes ignoreCache false. Other bits are ignored.
	 */
	public static Single getUser$default(UserRepository userRepository,
												   boolean ignoreCache,
												   int i) {
		if ((i & 1) != 0) {
			ignoreCache = false;
		}
		return userRepository.getUser(ignoreCache);
	}

	/** getUser$default under the name the activity list calls it by. */
	public static Single getUserWithDefaults(UserRepository userRepository, boolean ignoreCache, int i) {
		return getUser$default(userRepository, ignoreCache, i);
	}

	/** getUser$default under the name the issue list calls it by. */
	public static Single getCurrentAccount(UserRepository userRepository, boolean ignoreCache, int i) {
		return getUser$default(userRepository, ignoreCache, i);
	}

	/** getUser$default under the name the mention resolver calls it by. */
	public static Single getCurrentUser$default(UserRepository userRepository, boolean ignoreCache, int i) {
		return getUser$default(userRepository, ignoreCache, i);
	}

	/** The cached user (Kotlin callers use the default argument). */
	public final Single<User> getUser() {
		return getUser(false);
	}

	/** The e-mail pages from the given page on; TaskDispatcher kind 1 appends them page after page. */
	public final Observable<PagedResponse<Email>> getPages(String page) {
		return getUserEmails(page);
	}
}
