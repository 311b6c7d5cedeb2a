/*
 * Function reference bound to an IssueListPresenter. invoke asks the presenter's issues loader
 * state to load the next page, and IssuesFragment passes it to IssueListAdapter in onCreate.
 */
package app.issues;

import com.lanvora.bitbuckler.ui.screen.repository.details.issues.list.IssueListPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoadNextPageFunction extends FunctionReferenceImpl implements Function0 {
   @Override
   public Object invoke() {
      ((IssueListPresenter)this.receiver).issuesLoader.state.loadNextPage();
      return Unit.INSTANCE;
   }

   public LoadNextPageFunction(Object receiver) {
      // super records arity 0, the bound receiver, and the method name and signature for Kotlin
      // reflection. The receiver must be an IssueListPresenter, or invoke throws
      // ClassCastException.
      super(0, receiver, IssueListPresenter.class, "loadNextIssuesPage", "loadNextIssuesPage()V", 0);
   }
}
