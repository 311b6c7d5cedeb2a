package app.data.dao;

import dao.TrackedPullRequestDao;

/**
 * The DAO type that SecondaryDatabaseImpl implements: the TrackedPullRequest DAO.
 */
public interface SecondaryDatabase extends TrackedPullRequestDao {
}
