/*
 * View binding whose root is a FragmentContainerView: the constructor stores that root in
 * fragmentContainer, and getRoot() returns the same view, so the root and the container are one
 * object.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import contract.BindingContract;

public final class ActivityAppBinding implements BindingContract {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public ActivityAppBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.fragmentContainer = rootView;
    }

    @NonNull
    @Override
    public FragmentContainerView getRoot() {
        return fragmentContainer;
    }
}
