/*
 * Function4 adapter that forwards a comment click to ChangesPresenter.onCommentClick. The click
 * arrives as a file diff, an optional line diff, a line index and a line number, and the
 * descriptor string given to the superclass names that method and its four parameter types.
 */
package app.changes;

import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;
import com.lanvora.bitbuckler.ui.screen.changes.ChangesPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class CommentClickFunction extends td.i_2 implements Function4 {

    public CommentClickFunction(final Object presenter) {
        super(4, presenter, ChangesPresenter.class, "onCommentClick", "onCommentClick(Lcom/lanvora/bitbuckler/model/entity/pullrequest/diff/file/FileDiff;Lcom/lanvora/bitbuckler/model/entity/pullrequest/diff/line/LineDiff;ILjava/lang/Integer;)V", 0);
    }

    @Override
    public Object invoke(final Object file, final Object line, final Object index, final Object number) {
        final FileDiff fileDiff = (FileDiff)file;
        final LineDiff lineDiff = (LineDiff)line;
        // The index arrives boxed and is unboxed through Number, so a null index throws
        // NullPointerException here; lineNumber stays boxed and may be null.
        final int lineIndex = ((Number)index).intValue();
        final Integer lineNumber = (Integer)number;
        ((ChangesPresenter)receiver).onCommentClick(fileDiff, lineDiff, lineIndex, lineNumber);
        // Unit.INSTANCE is returned because Function4 must yield a value.
        return Unit.INSTANCE;
    }
}
