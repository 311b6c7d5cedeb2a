package app.adapter;

import jd.m_2;

import sd.a_2;

import td.j_2;

/**
 * Attached as the list's scroll-to-end hook once the retry row is removed: asks the activity list
 * for its next page again, as the fragment's own hook did before the failure.
 */
public final class AdapterUpdateCallback extends j_2 implements a_2 {
    public final PullRequestAdapter adapter;

    public AdapterUpdateCallback(PullRequestAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public Object a() {
        this.adapter.onRetry.invoke();
        return m_2.a;
    }
}
