/*
 * Handles a click on the repository details screen by opening a view of the repository's main
 * branch. The action value picks the destination: 0 pushes a commits screen, and any other value
 * pushes a source screen. Both paths take the presenter from the owning fragment at click time and
 * navigate through that presenter's router. The target is a CommentRequest wrapping a
 * TaskDispatcher with the presenter's slugs and the branch name. When the repository has no main
 * branch, the click does nothing.
 */
package app.repository.details;

import android.view.View;

import com.lanvora.bitbuckler.model.entity.args.CommitsArgs;
import com.lanvora.bitbuckler.model.entity.args.SourceArgs;
import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.model.entity.repository.Repository;
import com.lanvora.bitbuckler.ui.screen.repository.details.RepositoryDetailsPresenter;

import com.github.terrakok.cicerone.Router;

import app.navigation.CommentRequest;

import app.events.TaskDispatcher;

public final class BranchClickListener implements View.OnClickListener {
    /**
     * Destination selector: 0 means commits, and any other value, including negatives, means
     * source.
     */
    public final int action;
    public final RepositoryDetailsFragment owner;
    public final Repository repository;

    @Override
    public final void onClick(View obj) {
        switch (action) {
            case 0: {
                RepositoryDetailsFragment this$0 = owner;
                Repository repository = this.repository;
                RepositoryDetailsFragment.Companion companion = RepositoryDetailsFragment.companion;
                RepositoryDetailsPresenter presenter = this$0.getPresenter();
                // The main branch may be null; in that case the method returns without navigating.
                Branch mainBranch = repository.getMainBranch();
                if (mainBranch != null) {
                    Router router = presenter.router;
                    router.navigateTo(
                        new CommentRequest(
                            null, new TaskDispatcher(
                                new CommitsArgs(
                                    presenter.slugs, mainBranch.getName()
                                )
                            )
                        )
                    );
                    return;
                }
                return;
            }
            default: {
                RepositoryDetailsFragment this$02 = owner;
                Repository repository2 = this.repository;
                RepositoryDetailsFragment.Companion companion2 = RepositoryDetailsFragment.companion;
                RepositoryDetailsPresenter presenter2 = this$02.getPresenter();
                // This is the same null guard as the commits path, so a repository without a main
                // branch ignores clicks for both actions.
                Branch mainBranch2 = repository2.getMainBranch();
                if (mainBranch2 != null) {
                    Router router2 = presenter2.router;
                    router2.navigateTo(
                        new CommentRequest(
                            null, new TaskDispatcher(
                                new SourceArgs(
                                    presenter2.slugs, mainBranch2.getName(), null, 4, null
                                )
                            )
                        )
                    );
                    return;
                }
                return;
            }
        }
    }

    /**
     * Only references are stored. The presenter is looked up from the fragment on every click, so
     * a presenter replaced after construction is still the one used.
     */
    public BranchClickListener(RepositoryDetailsFragment repositoryDetailsFragment, Repository repository, int i) {
        this.action = i;
        this.owner = repositoryDetailsFragment;
        this.repository = repository;
    }
}
