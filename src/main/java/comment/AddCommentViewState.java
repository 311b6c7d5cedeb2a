/*
 * Records each call made on the add-comment view as a command object and delivers it to every
 * attached view, so that Moxy can replay stored commands to a view that attaches later. Each
 * interface method builds its nested command, registers it with viewCommands.beforeApply, returns
 * early when no view is attached, otherwise calls the same method on each view in views, then
 * calls afterApply. The strategy class given to each command's constructor decides what the queue
 * keeps: AddToEndSingleStrategy keeps only the newest command of that kind, SkipStrategy keeps
 * none.
 */
package comment;

import com.lanvora.bitbuckler.model.entity.comment.Comment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AddCommentViewState extends MvpViewState<AddCommentView> implements  AddCommentView{
    @Override
    public void hideBottomNav() {
        AddCommentViewState.HideBottomNavCommand hideBottomNavCommand = new AddCommentViewState.HideBottomNavCommand();
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and can be replayed once one attaches.
        viewCommands.beforeApply(hideBottomNavCommand);

        // Without views the method returns before afterApply, leaving the command in the queue.
        if (hasNotView()) {
            return;
        }

        for (AddCommentView view : views) {
            view.hideBottomNav();
        }

        // afterApply lets the command's strategy update the queue after every view has received
        // the call.
        viewCommands.afterApply(hideBottomNavCommand);
    }
    public class HideBottomNavCommand extends ViewCommand<AddCommentView> {
        public HideBottomNavCommand() {
            super("hideBottomNav", AddToEndSingleStrategy.class);
        }
        @Override
        public void apply(AddCommentView view) {
            view.hideBottomNav();
        }
    }

    @Override
    public void showConfirmDialog(boolean visible) {
        // visible is captured in the command so a replay restores the last requested state; since
        // the strategy keeps one command of this kind, showConfirmDialog(false) replaces an
        // earlier true.
        ShowConfirmDialogCommand showProgressCommand = new ShowConfirmDialogCommand(visible);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AddCommentView view : views) {
            view.showConfirmDialog(visible);
        }

        viewCommands.afterApply(showProgressCommand);
    }
    public class ShowConfirmDialogCommand extends ViewCommand<AddCommentView> {
        public final boolean visible;

        public ShowConfirmDialogCommand(boolean visible) {
            super("showConfirmDialog", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AddCommentView view) {
            view.showConfirmDialog(visible);
        }
    }

    @Override
    public void showEditComment(Comment comment) {
        // The command holds the passed Comment reference, so a replay shows that same object.
        ShowEditCommentCommand showEditCommentCommand = new ShowEditCommentCommand(comment);
        viewCommands.beforeApply(showEditCommentCommand);

        if (hasNotView()) {
            return;
        }

        for (AddCommentView view : views) {
            view.showEditComment(comment);
        }

        viewCommands.afterApply(showEditCommentCommand);
    }
    public class ShowEditCommentCommand extends ViewCommand<AddCommentView> {
        public final Comment comment;
        public ShowEditCommentCommand(Comment comment) {
            super("showEditComment", AddToEndSingleStrategy.class);
            this.comment = comment;
        }
        @Override
        public void apply(AddCommentView view) {
            view.showEditComment(comment);
        }
    }

    @Override
    public void showProgress(boolean visible) {
        // After showProgress(true) then showProgress(false), only the false command stays queued,
        // so a newly attached view is not left showing progress.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(visible);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AddCommentView view : views) {
            view.showProgress(visible);
        }

        viewCommands.afterApply(showProgressCommand);
    }
    public class ShowProgressCommand extends ViewCommand<AddCommentView> {
        public final boolean visible;
        public ShowProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(AddCommentView view) {
            view.showProgress(visible);
        }
    }

    @Override
    public void showRepliedComment(Comment comment) {
        // Replacement works per command kind, so a replied-comment command and an edit-comment
        // command can both stay queued.
        ShowRepliedCommentCommand showRepliedCommentCommand = new ShowRepliedCommentCommand(comment);
        viewCommands.beforeApply(showRepliedCommentCommand);

        if (hasNotView()) {
            return;
        }

        for (AddCommentView view : views) {
            view.showRepliedComment(comment);
        }

        viewCommands.afterApply(showRepliedCommentCommand);
    }
    public class ShowRepliedCommentCommand extends ViewCommand<AddCommentView> {
        public final Comment comment;
        public ShowRepliedCommentCommand(Comment comment) {
            super("showRepliedComment", AddToEndSingleStrategy.class);
            this.comment = comment;
        }
        @Override
        public void apply(AddCommentView view) {
            view.showRepliedComment(comment);
        }
    }

    @Override
    public void showError(Throwable error) {
        // Same steps as the other methods, but the command is built with SkipStrategy, so only
        // views attached right now receive the error.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AddCommentView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }
    public class ShowErrorCommand extends ViewCommand<AddCommentView> {
        public final Throwable error;
        public ShowErrorCommand(Throwable error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }
        @Override
        public void apply(AddCommentView view) {
            view.showError(error);
        }
    }
}
