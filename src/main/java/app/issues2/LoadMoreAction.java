/*
 * Zero-argument Kotlin function that calls the adapter's onLoadMore callback and returns Unit, so
 * the request can be passed wherever a Function0 is expected.
 */
package app.issues2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadMoreAction extends Lambda implements Function0 {
    public final IssueListAdapter adapter;
    
    public LoadMoreAction(IssueListAdapter issueListAdapter) {
        super(0);
        this.adapter = issueListAdapter;
    }
    
    @Override
	public final Object invoke() {
    	this.adapter.onLoadMore.invoke();
        return Unit.INSTANCE;
    }
}
