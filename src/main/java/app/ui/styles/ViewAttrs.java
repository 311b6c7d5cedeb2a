package app.ui.styles;

/**
 * Shares two fixed int arrays, ATTRS_PRIMARY and ATTRS_SECONDARY, as public static constants.
 */
public final class ViewAttrs {
    public static final int[] ATTRS_PRIMARY = {2130903508, 2130903815};
    public static final int[] ATTRS_SECONDARY = {16842931, 2130903517, 2130903518, 2130903519, 2130903564, 2130903573, 2130903574};
}
