/*
 * Failure path of a workspace size request. It logs the throwable as non-fatal under the given
 * screen name, then hands the slug with a null size to the owner's emitWorkspaceSize, the same
 * method WorkspaceSizeCallback calls with a real size on success.
 */
package repository;

import com.lanvora.bitbuckler.model.entity.NonFatalError;

public final class WorkspaceErrorCallback implements sc.b_2 {
	public final String screenName;
	
	public final WorkspaceSizeRepository owner;
	
	public final String workspaceSlug;
	
	public WorkspaceErrorCallback(String screenName, WorkspaceSizeRepository owner, String workspaceSlug) {
		this.screenName = screenName;
		this.owner = owner;
		this.workspaceSlug = workspaceSlug;
	}
	
	@Override
	public final void a(Object value) {
		String screen = this.screenName;
		WorkspaceSizeRepository repository = this.owner;
		String slug = this.workspaceSlug;
		Throwable error = (Throwable) value;
		NonFatalError.INSTANCE.log(error, screen);
		repository.emitWorkspaceSize(slug, null);
	}
}
