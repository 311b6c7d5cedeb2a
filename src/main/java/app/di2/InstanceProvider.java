package app.di2;

import javax.inject.Provider;
import dagger.Lazy;

/**
 * Holds a fixed instance and always returns it.
 */
public final class InstanceProvider<T> implements Provider, Lazy<T> {
  /**
   * The instance is returned as given, including null, with no copying.
   */
  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
