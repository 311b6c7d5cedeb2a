package repository;

import com.lanvora.bitbuckler.model.entity.args.CommentScope;

import eg.y_2;

import app.bitbucket.api.BitbucketService;

public final class CommentRepository {

	public final BitbucketService api;

	public CommentRepository(BitbucketService api) {
		super();
		this.api = api;
	}

	public final pc.h_2<y_2<Void>> deleteComment(
			String workspaceSlug, String repositorySlug,
			CommentScope commentScope,
			String id, int version
	) {
		// The scope is sent as its slug. The id and version are passed through unchanged.
		return this.api.deleteComment(workspaceSlug, repositorySlug, commentScope.getSlug(), id, version);
	}
}
