package activity;

import paging.ErrorItem;

import java.util.List;

public final class ProgressItemAdder {
  /**
   * Always appends an ErrorItem without checking for one already present.
   */
  public static void addProgressItem(List list) {
    list.add(new ErrorItem());
  }
}
