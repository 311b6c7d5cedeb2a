/*
 * Moxy view contract for the inline comments screen, called through InlineCommentsViewState. The
 * strategy annotations decide what is replayed when a view reattaches: AddToEndSingle keeps only
 * the latest call of each method, and Skip makes showError appear only on views attached when it
 * is called.
 */
package app.ui.inlinecomments;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface InlineCommentsView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showInlineComments(FileDiff file, LineDiff line, List<TreeNode<Comment>> comments, User user);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideDeleteCommentDialog();

    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable error);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideBottomNav();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateComments(List<TreeNode<Comment>> list);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showDeleteCommentDialog(Comment comment);

    /**
     * The deletion success handler and the deletion error handler both send false, so after a
     * finished delete the value kept for replay is false.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showDeleteCommentProgress(boolean showProgressBar);

}
