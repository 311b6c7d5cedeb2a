package repository2;

import com.lanvora.bitbuckler.model.entity.repository.Repository;

import java.util.List;

import jd.m_2;

import ld.d_2;

public interface RepositoryDataSource {
    /**
     * Returns the list directly, unlike the two comment methods, which return Object.
     */
    List<Repository> getRepositories();

    Object createComment(String output, String repositorySlug, d_2<? super m_2> errorOutput);

    Object updateComment(String nickname, String repositorySlug, d_2<? super m_2> errorOutput);
}
