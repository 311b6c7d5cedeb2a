/*
 * Click listener that sends a click from ProfileScreen to a presenter or screen call chosen by
 * action: 0, 4 and 5 call onSearchClicked, 1 and 2 call RepositoryListPresenter.refresh with false
 * and 1, and 3 calls t0.
 */
package app.repositories;

import android.view.View;

import com.lanvora.bitbuckler.ui.screen.repository.list.RepositoryListPresenter;

// One listener class for several buttons; action selects which one was clicked.
public final class RepositoryClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileScreen owner;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.getPresenter().onSearchClicked();
                return;
            case 1:
                // Actions 1 and 2 pass identical arguments, so both buttons trigger the same
                // refresh.
                RepositoryListPresenter.refresh(owner.getPresenter(), false, 1);
                return;
            case 2:
                RepositoryListPresenter.refresh(owner.getPresenter(), false, 1);
                return;
            case 3:
                owner.t0();
                return;
            case 4:
                owner.getPresenter().onSearchClicked();
                return;
            case 5:
                owner.getPresenter().onSearchClicked();
                return;
            // Any value outside 0 to 5 lands here and closes the search view rather than doing
            // nothing.
            default:
                owner.closeSearchView();
                return;
        }
    }

    public RepositoryClickListener(ProfileScreen owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
