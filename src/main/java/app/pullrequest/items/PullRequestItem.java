/*
 * Bundles a pull request with a user and a list of statuses as one item; isEmpty always returns
 * false, so the item is never treated as empty content.
 */
package app.pullrequest.items;

import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;
import com.lanvora.bitbuckler.model.entity.statuses.Status;

import app.loader.EmptyCheckable;

import java.util.List;

public final class PullRequestItem implements EmptyCheckable {

    public final PullRequest pullRequest;

    public final User author;

    public final List<Status> builds;

    public PullRequestItem(PullRequest pullRequest, User author, List<Status> builds) {
        this.pullRequest = pullRequest;
        this.author = author;
        this.builds = builds;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

}
