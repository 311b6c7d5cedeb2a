package screens;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Firebase-internal headless fragment (not on the class path) that a listener
 * scope adds to an activity to learn when it stops; DispatchFunction makes a new one per call.
 */
public class ScreenFragment extends Fragment {
}
