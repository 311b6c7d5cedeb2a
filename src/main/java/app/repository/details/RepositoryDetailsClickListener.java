/*
 * Dispatches clicks from several controls on the repository details screen, with the action value
 * choosing what happens. Action 0 flips the presenter's firstLoad flag and passes the new value to
 * toggleDescription. Action 1 asks the fragment to open the readme. Actions 2, 3 and 4 push a
 * SlugsFragmentFactory screen for the presenter's slugs through its router, using codes 1, 3 and 2
 * respectively. Any other value reloads the repository. Every branch reaches the presenter through
 * the owning fragment at click time.
 */
package app.repository.details;

import android.view.View;

import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.ui.screen.repository.details.RepositoryDetailsPresenter;

import app.flow.SlugsFragmentFactory;

import app.navigation.CommentRequest;

import com.github.terrakok.cicerone.Router;

public final class RepositoryDetailsClickListener implements View.OnClickListener {
    /**
     * Action 4 maps to factory code 2 and action 3 to code 3, so actions and codes are not in
     * step; keep the mapping when adding cases.
     */
    public final int action;

    public final RepositoryDetailsFragment owner;

    @Override
    public final void onClick(View obj) {
        switch (action) {
            case 0: {
                RepositoryDetailsFragment this$0 = owner;
                RepositoryDetailsFragment.Companion companion = RepositoryDetailsFragment.companion;
                RepositoryDetailsPresenter presenter = this$0.getPresenter();
                // The flag is flipped first and the new value is sent to the view. For example,
                // false becomes true and toggleDescription(true) runs; a second tap sends false.
                presenter.firstLoad = !presenter.firstLoad;
                presenter.getViewState().toggleDescription(presenter.firstLoad);
                return;
            }
            case 1: {
                RepositoryDetailsFragment this$0 = owner;
                RepositoryDetailsFragment.Companion companion = RepositoryDetailsFragment.companion;
                // Opening the readme is left to the fragment rather than the presenter.
                this$0.openReadme();
                return;
            }
            case 2: {
                RepositoryDetailsFragment this$0 = owner;
                RepositoryDetailsFragment.Companion companion = RepositoryDetailsFragment.companion;
                RepositoryDetailsPresenter presenter = this$0.getPresenter();
                Router router = presenter.router;
                Slugs slugs = presenter.slugs;
                // Action 2 passes code 1 to the factory.
                router.navigateTo(
                    new CommentRequest(
                        null, new SlugsFragmentFactory(
                            slugs, 1
                        )
                    )
                );
                return;
            }
            case 3: {
                RepositoryDetailsFragment this$0 = owner;
                RepositoryDetailsFragment.Companion companion = RepositoryDetailsFragment.companion;
                RepositoryDetailsPresenter presenter = this$0.getPresenter();
                Router router = presenter.router;
                Slugs slugs = presenter.slugs;
                // Action 3 passes code 3 to the factory.
                router.navigateTo(
                    new CommentRequest(
                        null, new SlugsFragmentFactory(
                            slugs, 3
                        )
                    )
                );
                return;
            }
            case 4: {
                RepositoryDetailsFragment this$0 = owner;
                RepositoryDetailsFragment.Companion companion = RepositoryDetailsFragment.companion;
                RepositoryDetailsPresenter presenter = this$0.getPresenter();
                Router router = presenter.router;
                Slugs slugs = presenter.slugs;
                // Action 4 passes code 2 to the factory.
                router.navigateTo(
                    new CommentRequest(
                        null, new SlugsFragmentFactory(
                            slugs, 2
                        )
                    )
                );
                return;
            }
            default: {
                RepositoryDetailsFragment this$0 = owner;
                RepositoryDetailsFragment.Companion companion = RepositoryDetailsFragment.companion;
                // Any unmatched action, including 5 or a negative value, lands here and triggers a
                // repository reload.
                this$0.getPresenter().loadRepository();
                return;
            }
        }
    }

    public RepositoryDetailsClickListener(RepositoryDetailsFragment repositoryDetailsFragment, int i) {
        this.action = i;
        this.owner = repositoryDetailsFragment;
    }
}
