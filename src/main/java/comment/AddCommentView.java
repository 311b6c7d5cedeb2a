/*
 * Declares the commands the add-comment screen accepts, with each annotation choosing how the view
 * state queues that command for replay.
 */
package comment;

import com.lanvora.bitbuckler.model.entity.comment.Comment;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface AddCommentView extends MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void hideBottomNav();

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showConfirmDialog(boolean visible);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showProgress(boolean visible);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showRepliedComment(Comment comment);

    /**
     * SkipStrategy keeps errors out of the replay queue, so a view that attaches later does not
     * show a stale error again.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showError(Throwable error);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showEditComment(Comment comment);
}
