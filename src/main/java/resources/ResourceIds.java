/*
 * Holds a single resource identifier in a one-element int array.
 */
package resources;

public final class ResourceIds {
    public static final int[] resourceIds = {2130903834};
}
