package navigation;

/**
 * A screen that handles the back button itself; AppActivity hands the press to it.
 */
public interface BackButtonListener {
    void onBackPressed();
}
