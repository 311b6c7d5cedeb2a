package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import contract.BindingContract;

public final class MainNavigationBinding implements BindingContract {
    @NonNull
    public final BottomNavigationView navigation;

    /**
     * Only the navigation view is kept. The root and the fragment host container are accepted but
     * not stored.
     */
    public MainNavigationBinding(
            @NonNull LinearLayout rootView,
            @NonNull BottomNavigationView navigationView,
            @NonNull FragmentContainerView hostContainerView) {
        this.navigation = navigationView;
    }

}
