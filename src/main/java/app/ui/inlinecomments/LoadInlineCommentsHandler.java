/*
 * Success callback for loading the inline comments. It takes a pair of the current user and the
 * list of comment trees, adds the file and line from the presenter's args, and passes all four to
 * showInlineComments.
 */
package app.ui.inlinecomments;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;

import java.util.List;

import app.callables.LambdaBase;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoadInlineCommentsHandler extends LambdaBase implements Function1 {

    public final InlineCommentsPresenter presenter;

    @Override
    public Object invoke(Object obj) {
        // The pair's first element must be the User and its second the comment tree list; a wrong
        // first type fails at the User cast, while the generic list cast only checks that the
        // value is a List.
        Pair pair = (Pair) obj;
        InlineCommentsView viewState = presenter.getViewState();
        FileDiff mFile = presenter.args.getFile();
        LineDiff mLine = presenter.args.getLine();
        List<TreeNode<Comment>> list = (List<TreeNode<Comment>>) pair.getSecond();
        // A null user throws here, before anything reaches the view state.
        Intrinsics.checkNotNullExpressionValue(pair.getFirst(), "it.first");
        viewState.showInlineComments(mFile, mLine, list, (User) pair.getFirst());
        return Unit.INSTANCE;
    }

    public LoadInlineCommentsHandler(InlineCommentsPresenter inlineCommentsPresenter) {
        super(1);
        this.presenter = inlineCommentsPresenter;
    }

}
