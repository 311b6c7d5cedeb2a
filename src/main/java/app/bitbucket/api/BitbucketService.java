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

import eg.y_2;

import hg.f_2;
import hg.o_2;
import hg.p_2;
import hg.s_2;
import hg.t_2;

import ie.i0_2;

import ld.d_2;

import pc.h_2;

/**
 * Each method binds one Bitbucket 2.0 REST path. Every {name} placeholder is filled from the
 * parameter annotated with that name, and page is always sent as a string query value.
 */
public interface BitbucketService {
    /**
     * Uses the same path as getRepositories, but hands its result to the trailing continuation
     * instead of returning h_2. Query order here is q, sort, page.
     */
    @f_2("2.0/repositories/{workspace}")
    Object searchRepositories(@s_2("workspace") String workspace, @t_2("q") String query, @t_2("sort") String sort, @t_2("page") String page, d_2<? super PagedResponse<Repository>> continuation);

    @f_2("2.0/repositories/{workspace}")
    h_2<PagedResponse<Repository>> getRepositories(@s_2("workspace") String workspace, @t_2("q") String query, @t_2("sort") String sort, @t_2("page") String page);

    /**
     * The singular commit/{commit} path fetches one commit. getCommits uses the plural
     * commits/{revision} path and is paged.
     */
    @f_2("2.0/repositories/{workspace}/{repo_slug}/commit/{commit}")
    h_2<Commit> getCommit(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("commit") String commit);

    /**
     * scope fills one path segment ahead of id, so the create, update, list and delete comment
     * methods serve any collection reachable as {scope}/{id}.
     */
    @o_2("2.0/repositories/{workspace}/{repo_slug}/{scope}/{id}/comments")
    h_2<Comment> createComment(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("scope") String scope, @s_2("id") String id, @hg.a_2 NewComment newComment);

    @f_2("2.0/workspaces/{workspace}/projects")
    h_2<PagedResponse<Project>> getProjects(@s_2("workspace") String workspace, @t_2("page") String page);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/commits/{revision}")
    h_2<PagedResponse<Commit>> getCommits(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("revision") String revision, @t_2("page") String page);

    @f_2("2.0/pullrequests/{selected_user}")
    h_2<PagedResponse<PullRequest>> getUserPullRequests(@s_2("selected_user") String selectedUser, @t_2("page") String page);

    /**
     * Same path as requestChanges under a different annotation. The body is not mapped to an
     * entity, only wrapped in y_2<Void>.
     */
    @hg.b_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/request-changes")
    h_2<y_2<Void>> unrequestChanges(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId);

    @f_2("2.0/user/emails")
    h_2<PagedResponse<Email>> getUserEmails(@t_2("page") String page);

    /**
     * binary=false is fixed in the path string, so every call carries it; getDiff and
     * getPullRequestDiff do the same.
     */
    @f_2("2.0/repositories/{workspace}/{repo_slug}/diffstat/{spec}?binary=false")
    h_2<PagedResponse<FileStat>> getDiffStat(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("spec") String spec);

    /**
     * Returns the body as i0_2 rather than a parsed entity.
     */
    @f_2("2.0/repositories/{workspace}/{repo_slug}/diff/{spec}?binary=false")
    h_2<i0_2> getDiff(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("spec") String spec);

    @p_2("2.0/repositories/{workspace}/{repo_slug}/{scope}/{id}/comments/{comment_id}")
    h_2<Comment> updateComment(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("scope") String scope, @s_2("id") String id, @s_2("comment_id") int commentId, @hg.a_2 NewComment newComment);

    @f_2("2.0/repositories/{workspace}/{repo_slug}")
    h_2<Repository> getRepository(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug);

    @o_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/approve")
    h_2<Participant> approvePullRequest(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/commits")
    h_2<PagedResponse<Commit>> getPullRequestCommits(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId, @t_2("page") String page);

    @o_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/merge")
    h_2<PullRequest> mergePullRequest(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId, @hg.a_2 MergeAction mergeAction);

    @o_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/request-changes")
    h_2<Participant> requestChanges(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/commit/{commit}/statuses")
    h_2<PagedResponse<Status>> getCommitStatuses(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("commit") String commit);

    /**
     * Shares its path with getSource. This one returns the body as i0_2 and takes no page, while
     * getSource returns a paged listing.
     */
    @f_2("2.0/repositories/{workspace}/{repo_slug}/src/{commit}/{path}")
    h_2<i0_2> getFileContent(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("commit") String commit, @s_2("path") String path);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/issues/{issue_id}")
    h_2<Issue> getIssue(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("issue_id") int issueId);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/{scope}/{id}/comments")
    h_2<PagedResponse<Comment>> getComments(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("scope") String scope, @s_2("id") String id, @t_2("q") String query, @t_2("page") String page);

    @f_2("2.0/workspaces/{workspace}/members")
    h_2<PagedResponse<WorkspaceMembership>> getWorkspaceMembers(@s_2("workspace") String workspace, @t_2("page") String page);

    @f_2("2.0/workspaces")
    h_2<PagedResponse<Workspace>> getWorkspaces(@t_2("page") String page);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}")
    h_2<PullRequest> getPullRequest(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId);

    /**
     * Parameter order is page then q, the reverse of searchRepositories, so positional callers
     * must match it.
     */
    @f_2("2.0/repositories/{workspace}/{repo_slug}/issues")
    h_2<PagedResponse<Issue>> getIssues(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @t_2("page") String page, @t_2("q") String query);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/statuses")
    h_2<PagedResponse<Status>> getPullRequestStatuses(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId);

    /**
     * Tags come back typed as Branch entities.
     */
    @f_2("2.0/repositories/{workspace}/{repo_slug}/refs/tags")
    h_2<PagedResponse<Branch>> getTags(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @t_2("page") String page);

    /**
     * Same path as updateComment; only the annotation and the return type differ.
     */
    @hg.b_2("2.0/repositories/{workspace}/{repo_slug}/{scope}/{id}/comments/{comment_id}")
    h_2<y_2<Void>> deleteComment(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("scope") String scope, @s_2("id") String id, @s_2("comment_id") int commentId);

    @f_2("2.0/workspaces/{workspace}/search/code")
    h_2<PagedResponse<CodeSearchResult>> searchCode(@s_2("workspace") String workspace, @t_2("search_query") String searchQuery, @t_2("page") String page);

    @f_2("2.0/user")
    h_2<User> getCurrentUser();

    @f_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/diff?binary=false")
    h_2<i0_2> getPullRequestDiff(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId);

    @o_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/decline")
    h_2<PullRequest> declinePullRequest(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/diffstat")
    h_2<PagedResponse<FileStat>> getPullRequestDiffStat(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/src/{commit}/{path}")
    h_2<PagedResponse<Source>> getSource(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("commit") String commit, @s_2("path") String path, @t_2("page") String page);

    /**
     * Pairs with approvePullRequest on the same path, returning no parsed body.
     */
    @hg.b_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests/{pull_request_id}/approve")
    h_2<y_2<Void>> unapprovePullRequest(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @s_2("pull_request_id") int pullRequestId);

    @f_2("2.0/users/{selected_user}")
    h_2<User> getUser(@s_2("selected_user") String selectedUser);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/pullrequests")
    h_2<PagedResponse<PullRequest>> getPullRequests(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @t_2("page") String page, @t_2("q") String query);

    @f_2("2.0/repositories/{workspace}/{repo_slug}/refs/branches")
    h_2<PagedResponse<Branch>> getBranches(@s_2("workspace") String workspace, @s_2("repo_slug") String repoSlug, @t_2("page") String page);
}
