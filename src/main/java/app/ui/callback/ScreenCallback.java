package app.ui.callback;

/**
 * The name the list screens opened from a repository use for SlideInFragment.
 */
public interface ScreenCallback extends SlideInFragment {
}
