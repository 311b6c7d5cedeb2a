/*
 * Holds one shared array of twelve int constants in a fixed order, read by index.
 */
package app.theme;

public final class ThemeAttributes {
    public static final int[] attributes = {
            16842948,
            16842987,
            16842993,
            2130903393,
            2130903394,
            2130903395,
            2130903396,
            2130903397,
            2130903516,
            2130903750,
            2130903796,
            2130903802
    };
}
