/*
 * Each call to a runs the onRetry callback of the given BranchAdapter, then returns m_2.a.
 */
package app.branch.ui;

import jd.m_2;

import sd.a_2;

import td.j_2;

public final class RetryAction extends j_2 implements a_2 {

  public final BranchAdapter adapter;

  public RetryAction(final BranchAdapter adapter) {
    super(0);
    this.adapter = adapter;
  }

  @Override public Object a() {
    adapter.onRetry.a();
    return m_2.a;
  }
}
