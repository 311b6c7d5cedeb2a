package repository;

import ie.i0_2;

import app.bitbucket.api.BitbucketService;

public final class FileContentRepository {
	 public final BitbucketService api;
	 
	 public FileContentRepository(BitbucketService api) {
		  super();
		  this.api = api;
	 }
	 
	 /**
	  * Fetches a file as it was at the given commit. All four arguments go to the API unchanged.
	  */
	 @org.jetbrains.annotations.NotNull
	 public final pc.h_2<i0_2> getFileContent(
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
