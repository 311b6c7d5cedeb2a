/*
 * Declares Bitbucket Cloud REST 2.0 endpoints as a Retrofit interface, so a Retrofit instance
 * built with the API host as base URL generates the HTTP calls, and every relative path here
 * starts at "2.0/". Each @Path value fills one URL segment and each @Query value becomes a query
 * parameter, which Retrofit leaves out when passed null, so callers can leave page or q unset. All
 * but one method return an RxJava 3 Single that emits one result or an error. List endpoints share
 * the PagedResponse wrapper and take the page to fetch as a String.
 */
package app.bitbucket.api;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.Email;
import com.lanvora.bitbuckler.model.entity.Project;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.model.entity.WorkspaceMembership;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.comment.NewComment;
import com.lanvora.bitbuckler.model.entity.participant.Participant;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;
import com.lanvora.bitbuckler.model.entity.pullrequest.action.MergeAction;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileStat;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.model.entity.repository.Repository;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;
import com.lanvora.bitbuckler.model.entity.source.Source;
import com.lanvora.bitbuckler.model.entity.statuses.Status;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Body;
import retrofit2.http.DELETE;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Single;

/**
 * Methods whose Single carries a model type report a non-2xx status as an HttpException error,
 * while those returning Response<Void> emit the response for any status, so callers must check
 * isSuccessful themselves.
 */
public interface BitbucketService {
    /**
     * The trailing Continuation and Object return are the Java form of a Kotlin suspend function;
     * Retrofit recognises that shape and resumes the continuation with the parsed page, so no
     * Single adapter is involved.
     */
    @GET("2.0/repositories/{workspace}")
    Object searchRepositories(@Path("workspace") String workspace, @Query("q") String query, @Query("sort") String sort, @Query("page") String page, Continuation<? super PagedResponse<Repository>> continuation);

    /**
     * Hits the same endpoint as searchRepositories, but as a Single; the argument order is q,
     * sort, page, unlike getIssues and getPullRequests, which take page before q.
     */
    @GET("2.0/repositories/{workspace}")
    Single<PagedResponse<Repository>> getRepositories(@Path("workspace") String workspace, @Query("q") String query, @Query("sort") String sort, @Query("page") String page);

    @GET("2.0/repositories/{workspace}/{repo_slug}/commit/{commit}")
    Single<Commit> getCommit(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("commit") String commit);

    /**
     * scope and id pick the object being commented on: scope "pullrequests" with id "7" yields
     * 2.0/repositories/{workspace}/{repo_slug}/pullrequests/7/comments, and id is a String so
     * non-numeric ids fit too.
     */
    @POST("2.0/repositories/{workspace}/{repo_slug}/{scope}/{id}/comments")
    Single<Comment> createComment(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("scope") String scope, @Path("id") String id, @Body NewComment newComment);

    @GET("2.0/workspaces/{workspace}/projects")
    Single<PagedResponse<Project>> getProjects(@Path("workspace") String workspace, @Query("page") String page);

    @GET("2.0/repositories/{workspace}/{repo_slug}/commits/{revision}")
    Single<PagedResponse<Commit>> getCommits(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("revision") String revision, @Query("page") String page);

    @GET("2.0/pullrequests/{selected_user}")
    Single<PagedResponse<PullRequest>> getUserPullRequests(@Path("selected_user") String selectedUser, @Query("page") String page);

    /**
     * DELETE returns no body, so the result is a Response<Void> whose status code tells whether
     * the request-changes mark was removed.
     */
    @DELETE("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/request-changes")
    Single<Response<Void>> unrequestChanges(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId);

    @GET("2.0/user/emails")
    Single<PagedResponse<Email>> getUserEmails(@Query("page") String page);

    /**
     * The literal binary=false is part of the relative URL, so every call sends it; spec fills a
     * single path segment.
     */
    @GET("2.0/repositories/{workspace}/{repo_slug}/diffstat/{spec}?binary=false")
    Single<PagedResponse<FileStat>> getDiffStat(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("spec") String spec);

    /**
     * Returns the raw ResponseBody instead of a parsed model because the diff is text; the
     * subscriber must read and close the body.
     */
    @GET("2.0/repositories/{workspace}/{repo_slug}/diff/{spec}?binary=false")
    Single<ResponseBody> getDiff(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("spec") String spec);

    /**
     * Uses the same scope and id scheme as createComment plus comment_id, and sends the NewComment
     * with PUT through the configured converter.
     */
    @PUT("2.0/repositories/{workspace}/{repo_slug}/{scope}/{id}/comments/{comment_id}")
    Single<Comment> updateComment(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("scope") String scope, @Path("id") String id, @Path("comment_id") int commentId, @Body NewComment newComment);

    @GET("2.0/repositories/{workspace}/{repo_slug}")
    Single<Repository> getRepository(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug);

    /**
     * Approving answers with the acting Participant; unapprovePullRequest undoes it with DELETE on
     * the same path.
     */
    @POST("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/approve")
    Single<Participant> approvePullRequest(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId);

    @GET("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/commits")
    Single<PagedResponse<Commit>> getPullRequestCommits(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId, @Query("page") String page);

    /**
     * mergeAction is serialized as the request body by the converter configured on the Retrofit
     * instance; the Single emits the pull request as the server returns it after the merge.
     */
    @POST("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/merge")
    Single<PullRequest> mergePullRequest(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId, @Body MergeAction mergeAction);

    @POST("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/request-changes")
    Single<Participant> requestChanges(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId);

    @GET("2.0/repositories/{workspace}/{repo_slug}/commit/{commit}/statuses")
    Single<PagedResponse<Status>> getCommitStatuses(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("commit") String commit);

    /**
     * Shares its URL template with getSource but keeps the body raw instead of parsing it as a
     * PagedResponse<Source>; path fills the final segment.
     */
    @GET("2.0/repositories/{workspace}/{repo_slug}/src/{commit}/{path}")
    Single<ResponseBody> getFileContent(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("commit") String commit, @Path("path") String path);

    @GET("2.0/repositories/{workspace}/{repo_slug}/issues/{issue_id}")
    Single<Issue> getIssue(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("issue_id") int issueId);

    /**
     * query is sent as q to filter the comments, and page selects a page; passing null for either
     * leaves it off the URL.
     */
    @GET("2.0/repositories/{workspace}/{repo_slug}/{scope}/{id}/comments")
    Single<PagedResponse<Comment>> getComments(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("scope") String scope, @Path("id") String id, @Query("q") String query, @Query("page") String page);

    @GET("2.0/workspaces/{workspace}/members")
    Single<PagedResponse<WorkspaceMembership>> getWorkspaceMembers(@Path("workspace") String workspace, @Query("page") String page);

    @GET("2.0/workspaces")
    Single<PagedResponse<Workspace>> getWorkspaces(@Query("page") String page);

    @GET("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}")
    Single<PullRequest> getPullRequest(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId);

    /**
     * Parameter order here is page, then q; a null q leaves the parameter off the URL.
     */
    @GET("2.0/repositories/{workspace}/{repo_slug}/issues")
    Single<PagedResponse<Issue>> getIssues(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Query("page") String page, @Query("q") String query);

    @GET("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/statuses")
    Single<PagedResponse<Status>> getPullRequestStatuses(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId);

    /**
     * Tags are parsed into the same Branch model that getBranches uses.
     */
    @GET("2.0/repositories/{workspace}/{repo_slug}/refs/tags")
    Single<PagedResponse<Branch>> getTags(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Query("page") String page);

    @DELETE("2.0/repositories/{workspace}/{repo_slug}/{scope}/{id}/comments/{comment_id}")
    Single<Response<Void>> deleteComment(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("scope") String scope, @Path("id") String id, @Path("comment_id") int commentId);

    /**
     * search_query is sent as given in the query string, URL-encoded by Retrofit.
     */
    @GET("2.0/workspaces/{workspace}/search/code")
    Single<PagedResponse<CodeSearchResult>> searchCode(@Path("workspace") String workspace, @Query("search_query") String searchQuery, @Query("page") String page);

    @GET("2.0/user")
    Single<User> getCurrentUser();

    /**
     * Like getDiff, this always sends binary=false and hands back a raw text body that the reader
     * must close.
     */
    @GET("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/diff?binary=false")
    Single<ResponseBody> getPullRequestDiff(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId);

    @POST("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/decline")
    Single<PullRequest> declinePullRequest(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId);

    /**
     * Like getDiffStat it takes no page argument, but unlike it this template sends no
     * binary=false query.
     */
    @GET("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/diffstat")
    Single<PagedResponse<FileStat>> getPullRequestDiffStat(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId);

    @GET("2.0/repositories/{workspace}/{repo_slug}/src/{commit}/{path}")
    Single<PagedResponse<Source>> getSource(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("commit") String commit, @Path("path") String path, @Query("page") String page);

    @DELETE("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/approve")
    Single<Response<Void>> unapprovePullRequest(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Path("pull_request_id") int pullRequestId);

    @GET("2.0/users/{selected_user}")
    Single<User> getUser(@Path("selected_user") String selectedUser);

    @GET("2.0/repositories/{workspace}/{repo_slug}/pullrequests")
    Single<PagedResponse<PullRequest>> getPullRequests(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Query("page") String page, @Query("q") String query);

    @GET("2.0/repositories/{workspace}/{repo_slug}/refs/branches")
    Single<PagedResponse<Branch>> getBranches(@Path("workspace") String workspace, @Path("repo_slug") String repoSlug, @Query("page") String page);
}
