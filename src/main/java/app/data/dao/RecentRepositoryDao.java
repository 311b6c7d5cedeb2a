package app.data.dao;

import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;

import java.util.List;

public interface RecentRepositoryDao {
    /**
     * The implementation returns rows newest first by lastEntrance, so the list may be empty.
     */
    List<RecentRepository> getAll();

    void insert(RecentRepository recentRepository);

    void delete(RecentRepository recentRepository);

    // Keeps only the ten most recently entered repositories.
    void trimToLimit();

    void deleteAll();
}
