/*
 * Holds the service and the workspace DAO in public fields for callers to use, and defines no
 * methods of its own.
 */
package repository;

import app.bitbucket.api.BitbucketService;
import dao.WorkspaceDao;

public final class WorkspaceRepository {
	
	public final BitbucketService api;
	
	public final WorkspaceDao workspaceDao;
	
	public WorkspaceRepository(BitbucketService api, WorkspaceDao workspaceDao) {
		super();
		this.api = api;
		this.workspaceDao = workspaceDao;
	}
}
