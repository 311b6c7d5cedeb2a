/*
 * Appends a new FooterItem to the given list, without checking for duplicates.
 */
package activity;

import paging.FooterItem;

import java.util.List;

public final class FooterItemAdder {
  public static void addFooterItem(List list) {
    list.add(new FooterItem());
  }
}
