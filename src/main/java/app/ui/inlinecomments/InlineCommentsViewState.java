/*
 * Moxy view state that sits between the presenter and the attached InlineCommentsView instances.
 * Each interface method wraps its arguments in a ViewCommand and passes it to
 * viewCommands.beforeApply, which records it according to its strategy. It then forwards the call
 * to every attached view and finally calls afterApply. With no view attached, the method returns
 * right after beforeApply, so commands kept by their strategy reach the view later on reattach
 * instead of being lost.
 */
package app.ui.inlinecomments;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class InlineCommentsViewState extends MvpViewState<InlineCommentsView> implements InlineCommentsView {

    @Override
    public void showInlineComments(FileDiff file, LineDiff line, List<TreeNode<Comment>> comments, User user) {
        ShowInlineCommentsCommand showInlineCommentsCommand = new ShowInlineCommentsCommand(file, line, comments, user);
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached; under AddToEndSingle two showInlineComments calls leave only the second one
        // queued.
        viewCommands.beforeApply(showInlineCommentsCommand);

        // Returning here also skips afterApply, so only the queued copy remains.
        if (hasNotView()) return;

        // Each attached view receives the call with the same arguments.
        for (InlineCommentsView view : views) {
            view.showInlineComments(file, line, comments, user);
        }

        viewCommands.afterApply(showInlineCommentsCommand);
    }

    @Override
    public void hideDeleteCommentDialog() {
        HideDeleteCommentDialogCommand hideDeleteCommentDialogCommand = new HideDeleteCommentDialogCommand();
        viewCommands.beforeApply(hideDeleteCommentDialogCommand);

        if (hasNotView()) return;

        for (InlineCommentsView view : views) {
            view.hideDeleteCommentDialog();
        }

        viewCommands.afterApply(hideDeleteCommentDialogCommand);
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        // SkipStrategy stores nothing, so an error raised while no view is attached is dropped and
        // not shown later.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (InlineCommentsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hideBottomNav() {
        HideBottomNavCommand hideBottomNavCommand = new HideBottomNavCommand();
        viewCommands.beforeApply(hideBottomNavCommand);

        if (hasNotView()) return;

        for (InlineCommentsView view : views) {
            view.hideBottomNav();
        }

        viewCommands.afterApply(hideBottomNavCommand);
    }

    @Override
    public void updateComments(List<TreeNode<Comment>> comments) {
        UpdateCommentsCommand updateCommentsCommand = new UpdateCommentsCommand(comments);
        // updateComments has its own tag, separate from showInlineComments, so on replay the full
        // initial screen and the latest list update are both sent again, in queue order.
        viewCommands.beforeApply(updateCommentsCommand);

        if (hasNotView()) return;

        for (InlineCommentsView view : views) {
            view.updateComments(comments);
        }

        viewCommands.afterApply(updateCommentsCommand);
    }

    @Override
    public void showDeleteCommentDialog(Comment comment) {
        ShowDeleteCommentDialogCommand showDeleteCommentDialogCommand = new ShowDeleteCommentDialogCommand(comment);
        // Show and hide use different tags, so a hide does not remove a queued show. For example,
        // show then hide leaves the queue as show, hide and the dialog ends hidden; a later show
        // moves to the end, giving hide, show, and the dialog ends visible.
        viewCommands.beforeApply(showDeleteCommentDialogCommand);

        if (hasNotView()) return;

        for (InlineCommentsView view : views) {
            view.showDeleteCommentDialog(comment);
        }

        viewCommands.afterApply(showDeleteCommentDialogCommand);
    }

    @Override
    public void showDeleteCommentProgress(boolean showProgressBar) {
        ShowDeleteCommentProgressCommand showDeleteCommentProgressCommand = new ShowDeleteCommentProgressCommand(showProgressBar);
        // Only the latest flag survives: calling with true and then false leaves a single false
        // command to replay.
        viewCommands.beforeApply(showDeleteCommentProgressCommand);

        if (hasNotView()) return;

        for (InlineCommentsView view : views) {
            view.showDeleteCommentProgress(showProgressBar);
        }

        viewCommands.afterApply(showDeleteCommentProgressCommand);
    }

    /**
     * Records one showInlineComments call; the list reference is kept as given, so later changes
     * to that list show up when the command is replayed.
     */
    public class ShowInlineCommentsCommand extends ViewCommand<InlineCommentsView> {

        public final FileDiff file;

        public final LineDiff line;

        public final List<TreeNode<Comment>> comments;

        public final User user;

        @Override
        public void apply(InlineCommentsView mvpView) {
            mvpView.showInlineComments(file, line, comments, user);
        }

        public ShowInlineCommentsCommand(FileDiff file, LineDiff line, List<TreeNode<Comment>> list, User user) {
            // The tag equals the method name, and AddToEndSingle uses it to find and drop the
            // earlier command of the same kind.
            super("showInlineComments", AddToEndSingleStrategy.class);
            this.file = file;
            this.line = line;
            this.comments = list;
            this.user = user;
        }

    }

    public class HideDeleteCommentDialogCommand extends ViewCommand<InlineCommentsView> {

        @Override
        public void apply(InlineCommentsView mvpView) {
            mvpView.hideDeleteCommentDialog();
        }

        public HideDeleteCommentDialogCommand() {
            super("hideDeleteCommentDialog", AddToEndSingleStrategy.class);
        }

    }

    public class ShowErrorCommand extends ViewCommand<InlineCommentsView> {

        public final Throwable error;

        @Override
        public void apply(InlineCommentsView mvpView) {
            mvpView.showError(error);
        }

        public ShowErrorCommand(Throwable error) {
            // With SkipStrategy this command is never kept for replay.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

    }

    public class HideBottomNavCommand extends ViewCommand<InlineCommentsView> {

        @Override
        public void apply(InlineCommentsView mvpView) {
            mvpView.hideBottomNav();
        }

        public HideBottomNavCommand() {
            // This command has no arguments, so under AddToEndSingle the queue holds at most one
            // copy however often it is issued.
            super("hideBottomNav", AddToEndSingleStrategy.class);
        }

    }

    public class UpdateCommentsCommand extends ViewCommand<InlineCommentsView> {

        public final List<TreeNode<Comment>> comments;

        @Override
        public void apply(InlineCommentsView mvpView) {
            mvpView.updateComments(comments);
        }

        public UpdateCommentsCommand(List<TreeNode<Comment>> comments) {
            super("updateComments", AddToEndSingleStrategy.class);
            this.comments = comments;
        }

    }

    public class ShowDeleteCommentDialogCommand extends ViewCommand<InlineCommentsView> {

        public final Comment comment;

        @Override
        public void apply(InlineCommentsView mvpView) {
            mvpView.showDeleteCommentDialog(comment);
        }

        public ShowDeleteCommentDialogCommand(Comment comment) {
            super("showDeleteCommentDialog", AddToEndSingleStrategy.class);
            this.comment = comment;
        }

    }

    public class ShowDeleteCommentProgressCommand extends ViewCommand<InlineCommentsView> {

        public final boolean showProgressBar;

        @Override
        public void apply(InlineCommentsView mvpView) {
            mvpView.showDeleteCommentProgress(showProgressBar);
        }

        public ShowDeleteCommentProgressCommand(boolean showProgressBar) {
            super("showDeleteCommentProgress", AddToEndSingleStrategy.class);
            this.showProgressBar = showProgressBar;
        }

    }

}
