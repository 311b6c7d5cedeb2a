package app.flow;

import moxy.MvpDelegate;

import x7.e_2;

public final class DelegateTags {

  /**
   * The returned builder is always new and empty, and the delegate is not kept.
   */
  public static StringBuilder newTagBuilder(MvpDelegate<?> delegate, String name) {
    e_2.e(delegate, name);
    return new StringBuilder();
  }

  /**
   * newTagBuilder under the name the file viewer calls it by.
   */
  public static StringBuilder prefix(MvpDelegate<?> delegate, String name) {
    return newTagBuilder(delegate, name);
  }
}
