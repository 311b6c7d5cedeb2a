/*
 * Lets a screen be told to turn its loading indicator on or off.
 */
package loading;

public interface LoadingView {
  void setLoading(boolean isLoading);
}
