/*
 * Wraps a CommitListPresenter as a one-argument callback that switches the commit list to a branch
 * the user picked in the branch dialog.
 */
package app.commits;

import com.lanvora.bitbuckler.model.entity.repository.Branch;
import com.lanvora.bitbuckler.ui.screen.repository.details.commits.CommitListPresenter;

public final class BranchClickHandler extends td.i_2 implements sd.l_2 {
    public BranchClickHandler(Object receiver) {
        super(1, receiver, CommitListPresenter.class, "onBranchClick", "onBranchClick(Lcom/lanvora/bitbuckler/model/entity/repository/Branch;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Branch) o);
        return jd.m_2.a;
    }

    /**
     * The order matters. The branch is stored in args and the loader state is reset before
     * loadCommits, so the new load uses the new branch from a cleared state. The dialog is then
     * closed, and the subtitle shows the branch name read back from args.
     */
    public final void invoke(Branch branch) {
        CommitListPresenter presenter = (CommitListPresenter) this.receiver;
        presenter.args.setCurrentBranch(branch.getName());
        presenter.commitsLoader.state.reset();
        presenter.loadCommits();
        presenter.getViewState().dismissBranchDialog();
        presenter.getViewState().showBranchName(presenter.args.getCurrentBranch());
    }
}
