/*
 * Holds a PullRequestAdapter; calling a() invokes that adapter's onRetry listener and then returns
 * m_2.a.
 */
package app.ui.pullrequest;

import jd.m_2;

import sd.a_2;

import td.j_2;

public final class RetryCallback extends j_2 implements a_2 {
    public final PullRequestAdapter adapter;

    public RetryCallback(PullRequestAdapter pullRequestAdapter) {
        super(0);
        this.adapter = pullRequestAdapter;
    }

    @Override
    public Object a() {
        this.adapter.onRetry.a();
        return m_2.a;
    }
}
