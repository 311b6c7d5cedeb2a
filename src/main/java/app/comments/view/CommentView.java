/*
 * Declares the screen operations a comments presenter can invoke, each tagged with the Moxy
 * strategy that decides whether the call is stored for replay to views that attach later. Every
 * operation except showErrorMessage uses AddToEndSingleStrategy, so only the most recent call of
 * each kind is kept.
 */
package app.comments.view;

import app.pullrequest.items.CommentsItem;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.comment.Comment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface CommentView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showCommentDeleteDialog(Comment comment);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showData(CommentsItem commentsItem);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyProgress(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showRefreshProgress(boolean show);

    /**
     * Skipped calls reach only the views attached at that moment and are not replayed to views
     * attaching later.
     */
    @StateStrategyType(SkipStrategy.class)
    void showErrorMessage(Throwable e);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showEmptyError(boolean show, Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateComments(List<TreeNode<Comment>> comments);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showFullScreenProgress(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideCommentDeleteDialog();
}
