/*
 * Declares one callback that switches a loading state on or off.
 */
package app.ui.callback;

public interface LoadingListener {
  void setLoading(boolean isLoading);
}
