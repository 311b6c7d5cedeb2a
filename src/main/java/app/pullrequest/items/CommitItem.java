/*
 * Holds one commit with the status list passed in as the build argument; isEmpty always returns
 * false, so the item counts as content whatever the list holds.
 */
package app.pullrequest.items;

import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.model.entity.statuses.Status;

import app.loader.EmptyCheckable;

import java.util.List;

public final class CommitItem implements EmptyCheckable {

    public final Commit commit;

    public final List<Status> statuses;

    public CommitItem(Commit commit, User author, List<Status> build) {
        this.commit = commit;
        this.statuses = build;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

}
