package dao;

/**
 * Room DAO of the Workspace table, implemented by app.data.dao.BitbucklerDatabaseImpl. Nothing
 * calls a member of it yet: WorkspaceRepository only holds it.
 */
public interface WorkspaceDao {
}
