/*
 * Holds the bottom navigation view of the main layout under a LinearLayout root, with getRoot
 * returning that root.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import contract.BindingContract;

public final class MainNavigationBinding implements BindingContract {
    // The layout's root view, handed out by getRoot().
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView navigation;

    // The same view as navigation, under the layout's id name.
    @NonNull
    public final BottomNavigationView bottomNavigationView;

    /**
     * navigationView is assigned to both navigation and bottomNavigationView, so code using either
     * name acts on the same view, and changes made through one name are visible through the other.
     */
    public MainNavigationBinding(
            @NonNull LinearLayout rootView,
            @NonNull BottomNavigationView navigationView,
            @NonNull FragmentContainerView hostContainerView) {
        this.bottomNavigationView = navigationView;
        this.rootView = rootView;
        this.navigation = navigationView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
