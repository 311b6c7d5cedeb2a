package app.di2;

import javax.inject.Provider;
import dagger.Lazy;

/**
 * The delegate is called at most once and its result is cached for every later call.
 */
public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object value = UNINITIALIZED;

  public ScopedProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = value;
    // Double-checked locking: the volatile read skips the lock once a value is set. The second
    // read inside the lock stops two threads from both calling the delegate.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          // synchronized is reentrant, so a delegate that calls get() on the same thread may
          // already have set value. verifyResult then throws unless both results are the same
          // object.
          result = delegate.get();
          value = verifyResult(value, result);
          // At this point, the delegate is not needed anymore.
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  /**
   * If this provider is acyclic then it will never call verifyResult(v) where v has already been
   * initialized. If this is not true, throw an error message. This is best effort, we only have to
   * detect circular dependencies that happen on a single thread.
   */
  public static Object verifyResult(Object value, Object newValue) {
    if (value != UNINITIALIZED && value != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + value
              + " & "
              + newValue
              + ". This is likely due to a circular dependency.");
    }
    return newValue;
  }
}
