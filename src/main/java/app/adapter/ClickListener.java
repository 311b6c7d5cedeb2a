/*
 * Routes clicks from many screens through one View.OnClickListener. Each constructor records a
 * fixed action code, an owner (an adapter or a fragment) and a second object (a view holder, a
 * view binding or a model). onClick switches on that code to run the matching handler. Row actions
 * read the clicked item from the owner's list at the holder's current adapter position and pass it
 * to the owner's callback. The other actions open changes for a commit, toggle a pull request
 * summary and log an analytics event, or create or update a comment. Codes 0 to 13 have their own
 * cases, and code 14 falls to the workspace case.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.ParamsBuilder;

import binding.CommentEditBinding;
import binding.PullRequestDetailsBinding;

import app.browse.adapter.BranchAdapter;
import app.browse.adapter.SourceAdapter;

import com.lanvora.bitbuckler.model.entity.NewContent;
import com.lanvora.bitbuckler.model.entity.Project;
import com.lanvora.bitbuckler.model.entity.Workspace;
import com.lanvora.bitbuckler.model.entity.args.ChangesArgs;
import com.lanvora.bitbuckler.model.entity.args.CommentScope;
import com.lanvora.bitbuckler.model.entity.args.NewCommentArgs;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.comment.Inline;
import com.lanvora.bitbuckler.model.entity.comment.NewComment;
import com.lanvora.bitbuckler.model.entity.comment.Parent;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;
import com.lanvora.bitbuckler.model.entity.pullrequest.TrackedPullRequest;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.model.entity.repository.Repository;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.model.entity.search.CodeSearchResult;
import com.lanvora.bitbuckler.model.entity.source.Source;
import com.lanvora.bitbuckler.ui.screen.commit.CommitDetailsPresenter;
import com.lanvora.bitbuckler.ui.screen.pullrequest.PullRequestDetailsPresenter;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.AddNewCommentPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import comment.AddCommentErrorCallback;
import comment.CommentEditFragment;
import comment.CommentResultCallback;

import app.commit.CommitDetailsFragment;

import app.commits.adapter.CommitsAdapter;

import app.detail.PullRequestDetailsFragment;

import diffview.DiffViewAdapter;

import app.events.TaskDispatcher;

import app.issues2.IssueListAdapter;

import com.github.terrakok.cicerone.Router;

import pipeline.PairedRequest;

import app.ui.projects.ProjectsAdapter;

import app.ui.pullrequest.PullRequestAdapter;

import kotlin.reflect.KProperty;

import app.repos.ui.RepositoryAdapter;

import repository.CommentRepository;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.CommentRequest;

import search.ui.SearchResultsAdapter;

import text.StringUtils;

import app.adapters.WorkspaceAdapter;

import java.util.Objects;

public final class ClickListener
		implements View.OnClickListener {
	// Selects which click handler this listener runs
	public final int action;
	/**
	 * The adapter or fragment whose callback or presenter the chosen case uses. Each constructor
	 * pairs a fixed code with its owner type, so the cast in that case matches.
	 */
	public final Object owner;
	/**
	 * For row clicks this is the view holder. For actions 2, 4, 5 and 12 it is instead a Commit, a
	 * view binding or a CodeSearchResult captured at construction, and those skip the position
	 * check in onClick because they are not ViewHolders.
	 */
	public final Object holder;

	@Override
	public final void onClick(View view) {
		// A row that is being removed, or whose adapter change is pending, has no position.
		if (holder instanceof RecyclerView.ViewHolder
				&& ((RecyclerView.ViewHolder) holder).getAdapterPosition() == RecyclerView.NO_POSITION) {
			// The click is dropped here. Without this, the row cases would call items.get(-1),
			// since NO_POSITION is -1, and throw.
			return;
		}
		// Because the code is final and set with its matching owner and holder, a listener always
		// runs the same case.
		switch (action) {
			case 0: {
				app.adapter.PullRequestAdapter owner = (app.adapter.PullRequestAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (app.adapter.PullRequestAdapter.PullRequestViewHolder) holder;
				// These checks throw if owner or holder is null, so a null passed to a constructor
				// only surfaces when the view is clicked.
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				// The item is read from the adapter's list at click time, using the holder's adapter position,
				// so it follows the current list rather than the one at bind time.
				owner.onPullRequestClick.invoke((TrackedPullRequest) owner.items.get(viewHolder.getAdapterPosition()));
				break;
			}

			case 1: {
				DiffViewAdapter owner = (DiffViewAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (DiffViewAdapter.DiffViewHolder) holder;
				KProperty[] bindingProperties = DiffViewAdapter.DiffViewHolder.bindingProperties;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				// The adapter position is doubled before it reaches onLoadMore; for example, 3
				// becomes 6.
				owner.onLoadMore.invoke(viewHolder.getAdapterPosition() * 2);
				break;
			}

			case 2: {
				CommitDetailsFragment owner = (CommitDetailsFragment) this.owner;
				Commit commit = (Commit) holder;
				CommitDetailsFragment.Companion companion = CommitDetailsFragment.COMPANION;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(commit, "$commit");
				// Opens the changes screen for this commit. The title is written into the
				// presenter's args first, and the ChangesArgs are derived from those same args
				// afterwards, so the derivation reads the updated title.
				CommitDetailsPresenter presenter = owner.getPresenter();
				String hash = commit.getHash();
				Objects.requireNonNull(presenter);
				Intrinsics.checkNotNullParameter(hash, "commitDetailsHash");
				presenter.args.setTitle(StringUtils.take(hash, 7));
				Router router = presenter.router;
				ChangesArgs args = ChangesArgs.Companion.fromCommitDetailsArgs(presenter.args);
				Intrinsics.checkNotNullParameter(args, "changesArgs");
				TaskDispatcher dispatcher = new TaskDispatcher(args);
				router.navigateTo(new CommentRequest(null, dispatcher));
				break;
			}

			case 3: {
				ProjectsAdapter owner = (ProjectsAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (ProjectsAdapter.ProjectViewHolder) holder;
				KProperty[] properties = ProjectsAdapter.ProjectViewHolder.PROPERTIES;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				owner.onProjectSelected.invoke((Project) owner.items.get(viewHolder.getAdapterPosition()));
				break;
			}

			case 4: {
				PullRequestDetailsFragment owner = (PullRequestDetailsFragment) this.owner;
				PullRequestDetailsBinding detailsBinding = (PullRequestDetailsBinding) this.holder;
				PullRequestDetailsFragment.Companion companion = PullRequestDetailsFragment.COMPANION;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(detailsBinding, "$this_with");
				PullRequestDetailsPresenter presenter = owner.getPresenter();
				View summary = detailsBinding.summary;
				Intrinsics.checkNotNullExpressionValue(summary, "summary");
				// The summary counts as shown only when it is VISIBLE. The new state is the
				// opposite, so each click toggles it.
				boolean expanded = !(summary.getVisibility() == View.VISIBLE);
				// The view gets the new state before the event is logged, and the logged word
				// matches it. For example, a VISIBLE summary becomes collapsed and logs
				// "collapsed", while an INVISIBLE or GONE one logs "expanded".
				presenter.getViewState().showSummary(expanded);
				FirebaseAnalytics analytics = presenter.analytics;
				ParamsBuilder objectPairList = new ParamsBuilder(13);

				String state;
				state = expanded ? "expanded" : "collapsed";
				objectPairList.param("action", state);
				analytics.logEvent("pr_summary_action", (Bundle) objectPairList.bundle);

				break;
			}

			case 5: {
				CommentEditFragment owner = (CommentEditFragment) this.owner;
				CommentEditBinding editBinding = (CommentEditBinding) this.holder;
				CommentEditFragment.Companion companion = CommentEditFragment.COMPANION;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(editBinding, "$this_with");
				// Sends the typed text as a comment. The body is built from the input, linked to a
				// parent when there is one, and given the inline anchor if present. It is then
				// either created as new or used to update the comment being edited.
				AddNewCommentPresenter presenter = owner.getPresenter();
				String text = editBinding.input.getText().toString();
				Objects.requireNonNull(presenter);
				Intrinsics.checkNotNullParameter(text, "content");
				// Only the parent comment's id is used below. The rest of the parent is not read.
				Comment parentComment = presenter.commentArgs.getParentComment();
				NewContent content;
				NewComment newComment;

				Integer id;
				// With no parent comment the id stays null and the NewComment is built without a
				// Parent; otherwise the id is unboxed into a Parent.
				if (parentComment != null) {
					id = parentComment.getId();
				} else {
					id = null;
				}

				if (id == null) {
					content = new NewContent(text);
					newComment = new NewComment(content);
				} else {
					content = new NewContent(text);
					int intValue = id;
					Parent parent = new Parent(intValue);
					newComment = new NewComment(content, parent);
				}

				Inline inline = presenter.commentArgs.getInline();
				if (inline != null) {
					// When the args carry no inline anchor, the comment keeps whatever inline
					// value NewComment has by default.
					newComment.setInline(inline);
				}

				// Progress is switched on before the request is built and subscribed; the outcome
				// reaches the callbacks passed to subscribe below.
				presenter.getViewState().showProgress(true);
				NewCommentArgs args = presenter.commentArgs;
				Comment editableComment = args.getEditableComment();
				Single commentSingle;


				// With no comment under edit, a new comment is created in the scope named by
				// workspace slug, repository slug, scope slug and scope id. Otherwise the same
				// scope plus the edited comment's id selects the comment that the new body
				// replaces.
				if (editableComment == null) {
					CommentRepository commentRepository = presenter.commentRepository;
					String workspace = args.getCommentScope().getSlugs().getWorkspace();
					String repository = args.getCommentScope().getSlugs().getRepository();
					CommentScope scope = args.getCommentScope().getScope();
					String id2 = args.getCommentScope().getId();
					Objects.requireNonNull(commentRepository);
					Intrinsics.checkNotNullParameter(workspace, "workspaceSlug");
					Intrinsics.checkNotNullParameter(repository, "repositorySlug");
					Intrinsics.checkNotNullParameter(scope, "commentScope");
					Intrinsics.checkNotNullParameter(id2, "id");
					commentSingle = commentRepository.api.createComment(workspace, repository, scope.getSlug(), id2, newComment);
				} else {
					CommentRepository commentRepository = presenter.commentRepository;
					String workspace = args.getCommentScope().getSlugs().getWorkspace();
					String repository = args.getCommentScope().getSlugs().getRepository();
					CommentScope scope = args.getCommentScope().getScope();
					String id3 = args.getCommentScope().getId();
					int editableId = editableComment.getId();
					Objects.requireNonNull(commentRepository);
					Intrinsics.checkNotNullParameter(workspace, "workspaceSlug");
					Intrinsics.checkNotNullParameter(repository, "repositorySlug");
					Intrinsics.checkNotNullParameter(scope, "commentScope");
					Intrinsics.checkNotNullParameter(id3, "scopeId");
					commentSingle = commentRepository.api.updateComment(workspace, repository, scope.getSlug(), id3, editableId, newComment);
				}

				// Failure goes to AddCommentErrorCallback and the result to CommentResultCallback,
				// both built around the same presenter. The Single itself is paired with a
				// TaskDispatcher for the presenter.
				presenter.subscribe(new PairedRequest<>(commentSingle, new TaskDispatcher(presenter)), new AddCommentErrorCallback(presenter), new CommentResultCallback(presenter));

				break;
			}

			case 6: {
				CommitsAdapter owner = (CommitsAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (CommitsAdapter.CommitViewHolder) holder;
				KProperty[] bindingProperties = CommitsAdapter.CommitViewHolder.bindingProperties;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				owner.onCommitClick.invoke((Commit) owner.items.get(viewHolder.getAdapterPosition()));
				break;
			}

			case 7: {
				IssueListAdapter owner = (IssueListAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (IssueListAdapter.IssueViewHolder) holder;
				KProperty[] properties = IssueListAdapter.IssueViewHolder.PROPERTIES;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				owner.onIssueClick.invoke((Issue) owner.items.get(viewHolder.getAdapterPosition()));
				break;
			}

			case 8: {
				PullRequestAdapter owner = (PullRequestAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (PullRequestAdapter.PullRequestViewHolder) holder;
				KProperty[] bindingProperties = PullRequestAdapter.PullRequestViewHolder.bindingProperties;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				owner.onPullRequestClick.invoke((PullRequest) owner.items.get(viewHolder.getAdapterPosition()));
				break;
			}

			case 9: {
				BranchAdapter owner = (BranchAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (BranchAdapter.BranchViewHolder) holder;
				KProperty[] bindingProperties = BranchAdapter.BranchViewHolder.bindingProperties;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				// Branch rows index the adapter's branches list; every other row case reads its
				// items list.
				owner.onBranchClick.invoke(owner.branches.get(viewHolder.getAdapterPosition()));
				break;
			}

			case 10: {
				SourceAdapter owner = (SourceAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (SourceAdapter.FileViewHolder) holder;
				KProperty[] bindingProperties = SourceAdapter.FileViewHolder.bindingProperties;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				owner.onSourceClick.invoke((Source) owner.items.get(viewHolder.getAdapterPosition()));
				break;
			}

			case 11: {
				RepositoryAdapter owner = (RepositoryAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (RepositoryAdapter.RepositoryViewHolder) holder;
				KProperty[] bindingProperties = RepositoryAdapter.RepositoryViewHolder.BINDING_PROPERTIES;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				owner.clickListener.invoke((Repository) owner.items.get(viewHolder.getAdapterPosition()));
				break;
			}

			case 12: {
				SearchResultsAdapter owner = (SearchResultsAdapter) this.owner;
				CodeSearchResult result = (CodeSearchResult) holder;
				KProperty[] bindingProperties = SearchResultsAdapter.ResultViewHolder.bindingProperties;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(result, "$codeSearchResult");
				// The result handed on is the one captured when the listener was built, not one
				// looked up by position. The holder is not a ViewHolder, so the position check in
				// onClick does not apply.
				owner.onShowMoreClick.invoke(result);
				break;
			}

			case 13: {
				SearchResultsAdapter owner = (SearchResultsAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (SearchResultsAdapter.ResultViewHolder) holder;
				KProperty[] bindingProperties = SearchResultsAdapter.ResultViewHolder.bindingProperties;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				// Same adapter as the show-more case, but a row click takes the current item at
				// the holder's position instead of a captured result.
				owner.onResultClick.invoke((CodeSearchResult) owner.items.get(viewHolder.getAdapterPosition()));
				break;
			}

			// Code 14, set only by the WorkspaceAdapter constructor, lands here, as would any code
			// without its own case.
			default: {
				WorkspaceAdapter owner = (WorkspaceAdapter) this.owner;
				RecyclerView.ViewHolder viewHolder = (WorkspaceAdapter.WorkspaceViewHolder) holder;
				KProperty[] delegatedProperties = WorkspaceAdapter.WorkspaceViewHolder.bindingProperties;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(viewHolder, "this$1");
				owner.onWorkspaceClick.invoke((Workspace) owner.items.get(viewHolder.getAdapterPosition()));
				break;
			}
		}
	}

	public ClickListener(WorkspaceAdapter owner, WorkspaceAdapter.WorkspaceViewHolder obj) {
		this.action = 14;
		this.owner = owner;
		this.holder = obj;
	}

	/**
	 * Two constructors take a SearchResultsAdapter. The one with a row holder sets 13 for row
	 * clicks, and the one with a single result sets 12 for the show-more action.
	 */
	public ClickListener(SearchResultsAdapter owner, SearchResultsAdapter.ResultViewHolder obj) {
		this.action = 13;
		this.owner = owner;
		this.holder = obj;
	}

	public ClickListener(SearchResultsAdapter other, CodeSearchResult codeSearchResult) {
		this.action = 12;
		this.owner = other;
		this.holder = codeSearchResult;
	}

	public ClickListener(ProjectsAdapter owner, ProjectsAdapter.ProjectViewHolder obj) {
		this.action = 3;
		this.owner = owner;
		this.holder = obj;
	}

	public ClickListener(PullRequestDetailsFragment owner, PullRequestDetailsBinding body) {
		this.action = 4;
		this.owner = owner;
		this.holder = body;
	}

	public ClickListener(CommentEditFragment fragment, CommentEditBinding binding) {
		this.action = 5;
		this.owner = fragment;
		this.holder = binding;
	}

	public ClickListener(CommitsAdapter owner, CommitsAdapter.CommitViewHolder obj) {
		this.action = 6;
		this.owner = owner;
		this.holder = obj;
	}

	/**
	 * This package's PullRequestAdapter gets code 0 and yields TrackedPullRequest items. The
	 * imported app.ui.pullrequest PullRequestAdapter gets code 8 and yields PullRequest items.
	 */
	public ClickListener(app.adapter.PullRequestAdapter owner, app.adapter.PullRequestAdapter.PullRequestViewHolder obj) {
		this.action = 0;
		this.owner = owner;
		this.holder = obj;
	}

	public ClickListener(IssueListAdapter owner, IssueListAdapter.IssueViewHolder obj) {
		this.action = 7;
		this.owner = owner;
		this.holder = obj;
	}

	public ClickListener(DiffViewAdapter owner, DiffViewAdapter.DiffViewHolder obj) {
		this.action = 1;
		this.owner = owner;
		this.holder = obj;
	}

	public ClickListener(PullRequestAdapter other, PullRequestAdapter.PullRequestViewHolder obj) {
		this.action = 8;
		this.owner = other;
		this.holder = obj;
	}

	public ClickListener(BranchAdapter other, BranchAdapter.BranchViewHolder obj) {
		this.action = 9;
		this.owner = other;
		this.holder = obj;
	}

	public ClickListener(SourceAdapter other, SourceAdapter.FileViewHolder obj) {
		this.action = 10;
		this.owner = other;
		this.holder = obj;
	}

	public ClickListener(CommitDetailsFragment owner, Commit commit) {
		this.action = 2;
		this.owner = owner;
		this.holder = commit;
	}

	public ClickListener(RepositoryAdapter owner, RepositoryAdapter.RepositoryViewHolder obj) {
		this.action = 11;
		this.owner = owner;
		this.holder = obj;
	}

}
