/*
 * Declares one retry action; BranchListFragment implements it by exiting through its router.
 */
package app.ui.callback;

public interface Retryable {
  void retry();
}
