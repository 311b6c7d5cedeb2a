/*
 * Function4 adapter bound to ChangesPresenter.onLineOrFileDiffClick, which receives the file diff,
 * an optional line diff, the line index and the line number. A click is tied to the line when a
 * LineDiff is given and to the whole file otherwise. That item's comment list then decides which
 * branch runs.
 */
package app.changes;

import com.github.terrakok.cicerone.Router;

import com.lanvora.bitbuckler.model.entity.args.CommentsArgs;
import com.lanvora.bitbuckler.model.entity.args.NewCommentArgs;
import com.lanvora.bitbuckler.model.entity.comment.Inline;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.CommentsHolder;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;
import com.lanvora.bitbuckler.ui.screen.changes.ChangesPresenter;

import app.events.TaskDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Opens the new comment screen when the clicked line or file has no comments yet,
 * otherwise delegates to the presenter's onCommentClick.
 */
public final class LineOrFileDiffClickFunction extends td.i_2 implements Function4 {

    public LineOrFileDiffClickFunction(final Object presenter) {
        super(4, presenter, ChangesPresenter.class, "onLineOrFileDiffClick", "onLineOrFileDiffClick(Lcom/lanvora/bitbuckler/model/entity/pullrequest/diff/file/FileDiff;Lcom/lanvora/bitbuckler/model/entity/pullrequest/diff/line/LineDiff;ILjava/lang/Integer;)V", 0);
    }

    @Override
    public Object invoke(final Object file, final Object line, final Object index, final Object number) {
        final FileDiff fileDiff = (FileDiff)file;
        final LineDiff lineDiff = (LineDiff)line;
        final int lineIndex = ((Number)index).intValue();
        final Integer lineNumber = (Integer)number;
        final ChangesPresenter presenter = (ChangesPresenter)receiver;
        CommentsHolder clicked_item;
        // A null lineDiff means the click concerns the file as a whole, so the FileDiff's own
        // comments are checked.
        if (lineDiff == null) {
            clicked_item = fileDiff;
        } else {
            clicked_item = lineDiff;
        }
        if (clicked_item.getComments().isEmpty()) {
            // The listener is registered under "comment_result" before navigating, so a result
            // sent back under that key reaches a CommentAddedCallback that holds this exact item
            // and position. The returned handle is stored in the presenter's
            // commentResultListener.
            presenter.commentResultListener = presenter.router.setResultListener("comment_result", new CommentAddedCallback(clicked_item, presenter, lineIndex, lineNumber));
            final Router router = presenter.router;
            // Inline.fromDiff receives both diffs, including a null lineDiff for file clicks,
            // together with CommentsArgs derived from the presenter's changesArgs.
            final NewCommentArgs args = new NewCommentArgs(CommentsArgs.Companion.fromChangesArgs(presenter.changesArgs), null,
                    Inline.Companion.fromDiff(fileDiff, lineDiff), null, 10, null);
            n5.n_2.f(router, new o5.e_2(null, new TaskDispatcher(args)), false, 2, null);
        }
        else {
            presenter.onCommentClick(fileDiff, lineDiff, lineIndex, lineNumber);
        }
        return Unit.INSTANCE;
    }
}
