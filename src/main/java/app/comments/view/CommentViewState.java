/*
 * Sits between a presenter and its CommentView screens: each CommentView method wraps its
 * arguments in a ViewCommand, registers it with viewCommands, forwards the call to every attached
 * view and then reports it applied. Because registration happens before the attached check, calls
 * made while no view is attached are kept according to each command's strategy, and a view
 * attaching later can have the stored commands replayed through their apply methods. Each command
 * class pairs a method name with the same strategy the CommentView interface declares for that
 * method.
 */
package app.comments.view;

import app.pullrequest.items.CommentsItem;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.comment.Comment;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CommentViewState extends MvpViewState<app.comments.view.CommentView> implements app.comments.view.CommentView {
    /**
     * Holds the flag so a later replay calls showFullScreenProgress with the value of the last
     * call.
     */
    public class ShowFullScreenProgressCommand extends ViewCommand<app.comments.view.CommentView> {
        public final boolean show;

        public void apply(app.comments.view.CommentView mvpView) {
            mvpView.showFullScreenProgress(this.show);
        }

        public ShowFullScreenProgressCommand(boolean show) {
            // The name and strategy class given to the superclass must match the interface
            // annotation; AddToEndSingleStrategy keeps only the newest command of this class in
            // the stored queue.
            super("showFullScreenProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    public void showFullScreenProgress(boolean show) {
        ShowFullScreenProgressCommand command = new ShowFullScreenProgressCommand(show);
        // Registering before checking for views is what lets a value set while detached still
        // reach a view that attaches later.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            // With no view attached, nothing is forwarded and afterApply is skipped; the stored
            // command is the only effect.
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            app.comments.view.CommentView it = (app.comments.view.CommentView)iterator.next();
            // Forwards the original argument rather than reading command.show; the two hold the
            // same value.
            it.showFullScreenProgress(show);
        }
        // Called only after every attached view has received the call, giving the strategy its
        // chance to update the stored queue.
        this.viewCommands.afterApply(command);
    }

    /**
     * Carries no data; its presence in the queue is enough to replay the hide.
     */
    public class HideDeleteDialogCommand extends ViewCommand<app.comments.view.CommentView> {
        public void apply(app.comments.view.CommentView mvpView) {
            mvpView.hideCommentDeleteDialog();
        }

        public HideDeleteDialogCommand() {
            super("hideCommentDeleteDialog", AddToEndSingleStrategy.class);
        }
    }

    /**
     * Show and hide dialog commands are different classes, so both can stay queued; e.g. show,
     * hide, show leaves hide then show and a reattached view ends with the dialog open, while
     * show, hide leaves show then hide and it ends closed.
     */
    public void hideCommentDeleteDialog() {
        CommentViewState.HideDeleteDialogCommand command = new CommentViewState.HideDeleteDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            app.comments.view.CommentView it = (app.comments.view.CommentView)iterator.next();
            it.hideCommentDeleteDialog();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowDeleteDialogCommand extends ViewCommand<app.comments.view.CommentView> {
        /**
         * The comment whose deletion is being confirmed, kept so a replay reopens the dialog for
         * that same comment.
         */
        public final Comment comment;

        public void apply(app.comments.view.CommentView mvpView) {
            mvpView.showCommentDeleteDialog(this.comment);
        }

        public ShowDeleteDialogCommand(Comment comment) {
            super("showCommentDeleteDialog", AddToEndSingleStrategy.class);
            this.comment = comment;
        }
    }

    public void showCommentDeleteDialog(Comment comment) {
        ShowDeleteDialogCommand command = new ShowDeleteDialogCommand(comment);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            app.comments.view.CommentView it = (app.comments.view.CommentView)iterator.next();
            it.showCommentDeleteDialog(comment);
        }
        this.viewCommands.afterApply(command);
    }

    public class UpdateCommentsCommand extends ViewCommand<app.comments.view.CommentView> {
        /**
         * Stores the list reference passed in, so a replay hands views that same list object.
         */
        public final List<TreeNode<Comment>> comments;

        public void apply(app.comments.view.CommentView mvpView) {
            mvpView.updateComments(this.comments);
        }

        public UpdateCommentsCommand(List<TreeNode<Comment>> comments) {
            super("updateComments", AddToEndSingleStrategy.class);
            this.comments = comments;
        }
    }

    /**
     * Each call replaces any earlier queued UpdateCommentsCommand, so a reattached view receives
     * only the newest tree.
     */
    public void updateComments(List<TreeNode<Comment>> comments) {
        UpdateCommentsCommand command = new UpdateCommentsCommand(comments);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            app.comments.view.CommentView it = (app.comments.view.CommentView)iterator.next();
            it.updateComments(comments);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowEmptyErrorCommand extends ViewCommand<app.comments.view.CommentView> {
        public final boolean show;
        /**
         * Both values are kept together, so a replay restores the flag along with the error that
         * went with it.
         */
        public final Throwable error;

        public void apply(app.comments.view.CommentView mvpView) {
            mvpView.showEmptyError(this.show, this.error);
        }

        public ShowEmptyErrorCommand(boolean show, Throwable error) {
            super("showEmptyError", AddToEndSingleStrategy.class);
            this.show = show;
            this.error = error;
        }
    }

    public void showEmptyError(boolean show, Throwable error) {
        ShowEmptyErrorCommand command = new ShowEmptyErrorCommand(show, error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            app.comments.view.CommentView it = (app.comments.view.CommentView)iterator.next();
            it.showEmptyError(show, error);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<app.comments.view.CommentView> {
        public final Throwable error;

        public void apply(app.comments.view.CommentView mvpView) {
            mvpView.showErrorMessage(this.error);
        }

        public ShowErrorCommand(Throwable error) {
            // SkipStrategy keeps nothing in the queue, so an error reported while no view is
            // attached is never shown, and one already shown is not replayed on reattach.
            super("showErrorMessage", SkipStrategy.class);
            this.error = error;
        }
    }

    public void showErrorMessage(Throwable e) {
        CommentViewState.ShowErrorCommand command = new CommentViewState.ShowErrorCommand(e);
        this.viewCommands.beforeApply(command);
        // This early return drops the message entirely, because SkipStrategy stored nothing in
        // beforeApply.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            app.comments.view.CommentView it = (app.comments.view.CommentView)iterator.next();
            it.showErrorMessage(e);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * A separate class from ShowEmptyProgressCommand and ShowFullScreenProgressCommand, so each
     * progress indicator keeps its own last state in the queue.
     */
    public class ShowRefreshProgressCommand extends ViewCommand<app.comments.view.CommentView> {
        public final boolean show;

        public void apply(app.comments.view.CommentView mvpView) {
            mvpView.showRefreshProgress(this.show);
        }

        public ShowRefreshProgressCommand(boolean show) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    public void showRefreshProgress(boolean show) {
        ShowRefreshProgressCommand command = new ShowRefreshProgressCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            app.comments.view.CommentView it = (app.comments.view.CommentView)iterator.next();
            it.showRefreshProgress(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowEmptyProgressCommand extends ViewCommand<app.comments.view.CommentView> {
        public final boolean show;

        public void apply(app.comments.view.CommentView mvpView) {
            mvpView.showEmptyProgress(this.show);
        }

        public ShowEmptyProgressCommand(boolean show) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }
    }

    public void showEmptyProgress(boolean show) {
        ShowEmptyProgressCommand command = new ShowEmptyProgressCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            app.comments.view.CommentView it = (app.comments.view.CommentView)iterator.next();
            it.showEmptyProgress(show);
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowDataCommand extends ViewCommand<app.comments.view.CommentView> {
        /**
         * The CommentsItem passed to showData; a newer one replaces any earlier queued command of
         * this class.
         */
        public final CommentsItem data;

        public void apply(app.comments.view.CommentView mvpView) {
            mvpView.showData(this.data);
        }

        public ShowDataCommand(CommentsItem data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }
    }

    public void showData(CommentsItem data) {
        ShowDataCommand command = new ShowDataCommand(data);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();


        // Loops over the views attached at this moment; each receives the same CommentsItem
        // instance.
        while(iterator.hasNext()) {
            app.comments.view.CommentView it = (app.comments.view.CommentView)iterator.next();
            it.showData(data);
        }
        this.viewCommands.afterApply(command);
    }
}
