/*
 * Holds five constant arrays of attribute ids, one per group named by each field. A reader looks
 * up each entry by its position, so inserting or reordering values shifts the index of every later
 * entry.
 */
package styleables;

public final class StyleableIds {
  /**
   * Its first value is also the first entry of themeAttrs.
   */
  public static final int[] buttonAttrs = new int[] {
      16843173,
      16843551,
      2130903084
  };

  public static final int[] chipAttrs = new int[] {
      2130903421,
      2130903422,
      2130903423,
      2130903424,
      2130903425,
      2130903426,
      2130903427
  };

  public static final int[] fontAttrs = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130903419,
      2130903428,
      2130903429,
      2130903430,
      2130903962
  };

  public static final int[] textAttrs = new int[] {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
  };

  public static final int[] themeAttrs = new int[] {
      16843173,
      16844052
  };
}
