package app.ui.inlinecomments;

import com.lanvora.bitbuckler.model.entity.TreeNode;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.file.FileDiff;
import com.lanvora.bitbuckler.model.entity.pullrequest.diff.line.LineDiff;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;

import java.util.List;

import app.callables.LambdaBase;
import app.core.Pair;
import app.core.Unit;
import app.functions.Function1;
import app.runtime.Intrinsics;

/**
 * Receives a Pair of the current user (first) and the comment tree (second). It shows them
 * together with the file and line taken from the presenter args.
 */
public final class LoadInlineCommentsHandler extends LambdaBase implements Function1 {

    public final InlineCommentsPresenter presenter;

    @Override
    public Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        InlineCommentsView viewState = presenter.getViewState();
        FileDiff mFile = presenter.args.getFile();
        LineDiff mLine = presenter.args.getLine();
        // Unchecked casts: a Pair holding other types fails here or at the User cast below.
        List<TreeNode<Comment>> list = (List<TreeNode<Comment>>) pair.second;
        // A null user throws before the view is called.
        Intrinsics.checkNotNullExpressionValue(pair.first, "it.first");
        viewState.showInlineComments(mFile, mLine, list, (User) pair.first);
        return Unit.INSTANCE;
    }

    public LoadInlineCommentsHandler(InlineCommentsPresenter inlineCommentsPresenter) {
        super(1);
        this.presenter = inlineCommentsPresenter;
    }

}
