/*
 * Handles a tap on a commit. It logs an analytics event, then navigates to the commit details
 * screen with arguments taken from the presenter's current state and the tapped commit.
 */
package app.commits;

import com.github.terrakok.cicerone.Router;

import android.os.Bundle;

import com.lanvora.bitbuckler.model.entity.args.CommitDetailsArgs;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.ui.screen.repository.details.commits.CommitListPresenter;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.events.TaskDispatcher;

import f.n_2;

public final class CommitClickHandler extends td.i_2 implements sd.l_2 {
    public CommitClickHandler(Object receiver) {
        super(1, receiver, CommitListPresenter.class, "onCommitClick", "onCommitClick(Lcom/lanvora/bitbuckler/model/entity/repository/Commit;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Commit) o);
        return jd.m_2.a;
    }

    public final void invoke(Commit commit) {
        CommitListPresenter presenter = (CommitListPresenter) this.receiver;
        FirebaseAnalytics analytics = presenter.analytics;
        // The event "commit_details_opened" is logged with a single parameter, origin set to
        // "repo_details".
        n_2 paramsBuilder = new n_2(13);
        paramsBuilder.o("origin", "repo_details");
        analytics.a("commit_details_opened", (Bundle) paramsBuilder.o);
        Router router = presenter.router;
        // The workspace, repository and current branch are read from presenter.args when the tap
        // happens, so after a branch switch the details screen opens with the new branch. The
        // commit hash comes from the tapped item.
        CommitDetailsArgs args = new CommitDetailsArgs(presenter.args.getSlugs().getWorkspace(), presenter.args.getSlugs().getRepository(), commit.getHash(), presenter.args.getCurrentBranch(), null, 16, null);
        // The details arguments reach the router wrapped in a TaskDispatcher.
        n5.n_2.f(router, new o5.e_2(null, new TaskDispatcher(args), 1), false, 2, null);
    }
}
