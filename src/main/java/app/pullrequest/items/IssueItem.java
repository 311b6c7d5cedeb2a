/*
 * Wraps one issue as an item that always reports non-empty, whether or not the issue is null.
 */
package app.pullrequest.items;

import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;

import app.loader.EmptyCheckable;

public final class IssueItem implements EmptyCheckable {

    public final Issue issue;

    public IssueItem(Issue issue) {
        this.issue = issue;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

}
