/*
 * Success path of a workspace size request. It takes the size from the paged response and inserts
 * it with the slug and the current time through the owner's DAO. It then prints the record and
 * passes the slug and size to emitWorkspaceSize.
 */
package repository;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.WorkspaceSize;

import java.time.LocalDateTime;

public final class WorkspaceSizeCallback implements sc.b_2 {
	public final String workspaceSlug;
	
	public final WorkspaceSizeRepository owner;
	
	public WorkspaceSizeCallback(String workspaceSlug, WorkspaceSizeRepository owner) {
		this.workspaceSlug = workspaceSlug;
		this.owner = owner;
	}
	
	@Override
	public final void a(Object value) {
		String slug = this.workspaceSlug;
		WorkspaceSizeRepository repository = this.owner;
		PagedResponse response = (PagedResponse) value;
		int size = response.getSize();
		// LocalDateTime.now() reads the device's default time zone but keeps no zone, so stored
		// times shift meaning if that zone changes.
		LocalDateTime now = LocalDateTime.now();
		WorkspaceSize workspaceSize = new WorkspaceSize(slug, size, now);
		repository.workspaceSizeDao.insert(workspaceSize);
		System.out.println(workspaceSize);
		repository.emitWorkspaceSize(slug, response.getSize());
	}
}
