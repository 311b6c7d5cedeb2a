/*
 * Function reference bound to an IssueListPresenter that opens the chosen issue. It builds
 * IssueArgs from the presenter's workspace and repository slugs plus the issue id, then navigates
 * with the presenter's router. IssuesFragment passes it to IssueListAdapter as the item click
 * handler.
 */
package app.issues;

import com.lanvora.bitbuckler.model.entity.args.IssueArgs;
import com.lanvora.bitbuckler.model.entity.repository.issue.Issue;
import com.lanvora.bitbuckler.ui.screen.repository.details.issues.list.IssueListPresenter;

import app.events.TaskDispatcher;
import app.navigation.CommentRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.github.terrakok.cicerone.Router;

public final class OnIssueClickFunction extends FunctionReferenceImpl implements Function1 {
   @Override
   public Object invoke(Object item) {
      // The argument must be an Issue and the receiver an IssueListPresenter; any other type
      // throws ClassCastException.
      Issue issue = (Issue)item;
      IssueListPresenter presenter = (IssueListPresenter)this.receiver;
      Router router = presenter.router;
      IssueArgs args = new IssueArgs(presenter.slugs.getWorkspace(), presenter.slugs.getRepository(), issue.getId());
      // The args reach the next screen wrapped in a TaskDispatcher inside the CommentRequest given
      // to navigateTo.
      router.navigateTo(new CommentRequest(null, new TaskDispatcher(args), 1));
      return Unit.INSTANCE;
   }

   public OnIssueClickFunction(Object receiver) {
      // Arity 1 matches the single Issue argument taken by invoke.
      super(1, receiver, IssueListPresenter.class, "onIssueClick", "onIssueClick(Lcom/lanvora/bitbuckler/model/entity/repository/issue/Issue;)V", 0);
   }
}
