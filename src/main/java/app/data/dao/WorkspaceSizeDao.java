/*
 * Declares lookup by workspace slug and insertion of WorkspaceSize records.
 */
package app.data.dao;

import com.lanvora.bitbuckler.model.entity.WorkspaceSize;

public interface WorkspaceSizeDao {
    WorkspaceSize getWorkspaceSize(String workspaceSlug);

    void insert(WorkspaceSize workspaceSize);
}
