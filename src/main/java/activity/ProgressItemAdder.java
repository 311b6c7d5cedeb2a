package activity;

import paging.FooterItem;

import java.util.List;

public final class ProgressItemAdder {
  /**
   * Always appends a FooterItem, the loading row, without checking for one already present.
   */
  public static void addProgressItem(List list) {
    list.add(new FooterItem());
  }
}
