/*
 * Supplies the repository list synchronously and exposes comment creation and update as Kotlin
 * suspend-style calls that take a Continuation and return Object.
 */
package repository2;

import com.lanvora.bitbuckler.model.entity.repository.Repository;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface RepositoryDataSource {
    List<Repository> getRepositories();

    Object createComment(String output, String repositorySlug, Continuation<? super Unit> errorOutput);

    Object updateComment(String nickname, String repositorySlug, Continuation<? super Unit> errorOutput);
}
