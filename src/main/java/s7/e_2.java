package s7;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Material's NavigationBarView as the app names it; c_2 is its item-selected listener.
 */
public final class e_2 {
    private e_2() {
    }

    public interface c_2 extends NavigationBarView.OnItemSelectedListener {
    }
}
