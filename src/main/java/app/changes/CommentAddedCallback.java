/*
 * Holds the clicked line or file, the presenter and the position captured at click time, so the
 * result from the new comment screen lands on the same item. The position is handed unchanged to
 * notifyLineOrFileChanged.
 */
package app.changes;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.CommentsHolder;
import com.lanvora.bitbuckler.ui.screen.changes.ChangesPresenter;

import app.util.AppUtils;

/**
 * Adds the newly created comment to the clicked item and refreshes its line or file.
 */
public final class CommentAddedCallback implements n5.j_2 {
    public final CommentsHolder commentsHolder;
    public final ChangesPresenter presenter;
    public final int lineIndex;
    public final Integer lineNumber;

    public CommentAddedCallback(CommentsHolder commentsHolder, ChangesPresenter changesPresenter, int lineIndex, Integer lineNumber) {
        this.commentsHolder = commentsHolder;
        presenter = changesPresenter;
        this.lineIndex = lineIndex;
        this.lineNumber = lineNumber;
    }

    @Override
    public final void a(final Object o) {
        final CommentsHolder clickedItem = commentsHolder;
        final ChangesPresenter changesPresenter = presenter;
        final int index = lineIndex;
        final Integer number = lineNumber;
        // The result object must be a Comment; anything else fails here with ClassCastException
        // before the item is changed.
        final Comment it = (Comment)o;
        // The comment is wrapped in a TreeNode keyed by its id and added before the view is
        // notified, so the redraw already includes it.
        clickedItem.getComments().add(new TreeNode(it.getId(), it));
        changesPresenter.getViewState().notifyLineOrFileChanged(index, number);
        AppUtils.logCommentAction(changesPresenter.analytics, "inline_added");
    }
}
