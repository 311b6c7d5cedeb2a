/*
 * Wraps an AppRunStore in a public field and defines nothing else.
 */
package repository;

import app.storage.AppRunStore;

public final class SettingsStore {

	public final AppRunStore prefs;

	public SettingsStore(AppRunStore prefs) {
		super();
		this.prefs = prefs;
	}
}
