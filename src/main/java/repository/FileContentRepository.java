/*
 * Fetches the raw contents of one file at a given commit by forwarding workspace, repository,
 * commit hash and path to the service. The OkHttp ResponseBody comes back as is, so callers read
 * and close its stream themselves.
 */
package repository;

import okhttp3.ResponseBody;

import app.bitbucket.api.BitbucketService;

import io.reactivex.rxjava3.core.Single;

public final class FileContentRepository {
	 public final BitbucketService api;
	 
	 public FileContentRepository(BitbucketService api) {
		  super();
		  this.api = api;
	 }
	 
	 @org.jetbrains.annotations.NotNull
	 public final Single<ResponseBody> getFileContent(
				@org.jetbrains.annotations.NotNull
				String workspaceSlug,
				@org.jetbrains.annotations.NotNull
				String repositorySlug,
				@org.jetbrains.annotations.NotNull
				String commitHash,
				@org.jetbrains.annotations.NotNull
				String filePath) {
			return this.api.getFileContent(workspaceSlug, repositorySlug, commitHash, filePath);
	 }
}
