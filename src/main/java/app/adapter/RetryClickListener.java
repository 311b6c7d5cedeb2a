package app.adapter;

import android.view.View;

import com.lanvora.bitbuckler.ui.screen.start.StartPresenter;

import navigation.routing.StartFragment;

import app.lorvezo.LorveZoDialogFragment;

import app.issues2.IssueListAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.adapters.WorkspaceAdapter;
import app.repos.ui.RepositoryAdapter;
import app.ui.projects.ProjectsAdapter;

/**
 * The click of a screen's action button, handed to the screen that owns it.
 */
public final class RetryClickListener implements View.OnClickListener {
    private final Object owner;

    public RetryClickListener(StartFragment fragment) {
        this.owner = fragment;
    }

    public RetryClickListener(LorveZoDialogFragment fragment) {
        this.owner = fragment;
    }

    public RetryClickListener(IssueListAdapter adapter) {
        this.owner = adapter;
    }

    public RetryClickListener(WorkspaceAdapter adapter) {
        this.owner = adapter;
    }

    public RetryClickListener(ProjectsAdapter adapter) {
        this.owner = adapter;
    }

    public RetryClickListener(RepositoryAdapter adapter) {
        this.owner = adapter;
    }

    public RetryClickListener(app.ui.pullrequest.PullRequestAdapter adapter) {
        this.owner = adapter;
    }

    public RetryClickListener(app.branch.ui.BranchAdapter adapter) {
        this.owner = adapter;
    }

    public RetryClickListener(search.ui.SearchResultsAdapter adapter) {
        this.owner = adapter;
    }

    public RetryClickListener(search.ui.SearchLinesAdapter adapter) {
        this.owner = adapter;
    }

    public RetryClickListener(search.ui.SearchSegmentsAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof StartFragment) {
            StartFragment fragment = (StartFragment) owner;
            StartPresenter presenter = (StartPresenter) fragment.presenterDelegate$delegate.getValue(fragment,
                    StartFragment.$$delegatedProperties[1]);
            presenter.onLoginClick();
        }
        if (owner instanceof LorveZoDialogFragment) {
            // The dialog's open button: parse the pasted address; the presenter closes the dialog
            // once it names a pull request.
            LorveZoDialogFragment fragment = (LorveZoDialogFragment) owner;
            TextInputEditText link = (TextInputEditText) fragment.binding.avatar;
            fragment.getPresenter().parseLink(String.valueOf(link.getText()));
        }
        if (owner instanceof IssueListAdapter) {
            // The failed page's retry row: asks for the same next page again.
            ((IssueListAdapter) owner).onLoadMore.invoke();
        }
        // The failed page's retry row of the workspace, project and repository lists: asks for the
        // same next page again.
        if (owner instanceof WorkspaceAdapter) {
            ((WorkspaceAdapter) owner).onLoadMore.invoke();
        }
        if (owner instanceof ProjectsAdapter) {
            ((ProjectsAdapter) owner).onLoadMore.invoke();
        }
        if (owner instanceof RepositoryAdapter) {
            ((RepositoryAdapter) owner).loadNextPage.invoke();
        }
        // The failed page's retry row of a repository's pull requests: asks for the same next page
        // again.
        if (owner instanceof app.ui.pullrequest.PullRequestAdapter) {
            ((app.ui.pullrequest.PullRequestAdapter) owner).onRetry.invoke();
        }
        // The branch list's failed-page row: asks for the same next page again.
        if (owner instanceof app.branch.ui.BranchAdapter) {
            ((app.branch.ui.BranchAdapter) owner).onRetry.invoke();
        }
        // Code search: the failed page's retry row asks for the same next page again; a click on a
        // matching line or on a segment of a line or path opens the result's file.
        if (owner instanceof search.ui.SearchResultsAdapter) {
            ((search.ui.SearchResultsAdapter) owner).onLoadMore.invoke();
        }
        if (owner instanceof search.ui.SearchLinesAdapter) {
            ((search.ui.SearchLinesAdapter) owner).onClick.invoke();
        }
        if (owner instanceof search.ui.SearchSegmentsAdapter) {
            ((search.ui.SearchSegmentsAdapter) owner).onClick.invoke();
        }
    }
}
