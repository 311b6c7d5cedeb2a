/*
 * Lets LoadingState choose between the empty and content states.
 */
package app.loader;

public interface EmptyCheckable {
    boolean isEmpty();
}
