package app.data.dao;

import dao.WorkspaceDao;

/**
 * The DAO type that BitbucklerDatabaseImpl implements: the Workspace DAO.
 */
public interface BitbucklerDatabase extends WorkspaceDao {
}
