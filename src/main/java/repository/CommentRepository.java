/*
 * Deletes a comment through the service, turning the CommentScope into its slug and passing the
 * version along. The retrofit Response with a Void body leaves callers only the status and headers
 * to inspect.
 */
package repository;

import com.lanvora.bitbuckler.model.entity.args.CommentScope;

import retrofit2.Response;

import app.bitbucket.api.BitbucketService;

import io.reactivex.rxjava3.core.Single;

public final class CommentRepository {

	public final BitbucketService api;

	public CommentRepository(BitbucketService api) {
		super();
		this.api = api;
	}

	public final Single<Response<Void>> deleteComment(
			String workspaceSlug, String repositorySlug,
			CommentScope commentScope,
			String id, int version
	) {
		return this.api.deleteComment(workspaceSlug, repositorySlug, commentScope.getSlug(), id, version);
	}
}
