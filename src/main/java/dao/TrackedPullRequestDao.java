package dao;

/**
 * Room DAO of the TrackedPullRequest table, implemented by app.data.dao.SecondaryDatabaseImpl.
 * Nothing calls a member of it yet: it is only bound in the database module.
 */
public interface TrackedPullRequestDao {
}
