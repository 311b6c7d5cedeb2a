package app.ui.callback;

/**
 * A screen that slides in over its tab (TabNavigator gives it the slide animations).
 */
public interface SlideInFragment {
}
