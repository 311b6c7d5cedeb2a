/*
 * Zero-argument callback given to CommitsAdapter. a() calls loadNextCommitsPage, which reaches
 * through the presenter's commitsLoader.state to request the next page, the same call
 * onViewCreated makes once the list is measured.
 */
package app.commits;

import com.lanvora.bitbuckler.ui.screen.repository.details.commits.CommitListPresenter;

public final class LoadNextPageAction extends td.i_2 implements sd.a_2 {
    public LoadNextPageAction(Object receiver) {
        super(0, receiver, CommitListPresenter.class, "loadNextCommitsPage", "loadNextCommitsPage()V", 0);
    }

    @Override
    public Object a() {
        this.loadNextCommitsPage();
        return jd.m_2.a;
    }

    public final void loadNextCommitsPage() {
        ((CommitListPresenter) this.receiver).commitsLoader.state.loadNextPage();
    }
}
