/*
 * Zero-argument callback that calls the given WorkspaceAdapter's onLoadMore on each invoke,
 * returning Unit to satisfy Function0.
 */
package app.adapters;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import internal.LambdaBase;

public final class LoadMoreAction extends LambdaBase implements Function0 {
    public final WorkspaceAdapter adapter;

    public LoadMoreAction(WorkspaceAdapter workspaceAdapter) {
        super(0);
        this.adapter = workspaceAdapter;
    }

    @Override
    public Object invoke() {
        this.adapter.onLoadMore.invoke();
        return Unit.INSTANCE;
    }
}
