package tasks;

/**
 * Stand-in for the Firebase-internal factory (not on the class path) that makes the fragment state
 * a listener scope keeps in an activity; the argument is the activity it is made for.
 */
public interface Factory {
    Object createFragmentState(Object argument);
}
