/*
 * Builds a FragmentNavigator whose manager and factory come from static helpers that read the
 * mask. For example, mask 12 gives the activity's support manager and that manager's factory, and
 * mask 8 gives the passed manager with its own factory.
 */
package app.navigation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

/**
 * FragmentNavigator made with Kotlin's default-argument mask: bit 4 takes the activity's
 * FragmentManager, bit 8 that manager's FragmentFactory.
 */
public class b_2 extends FragmentNavigator {

    public b_2(FragmentActivity activity, int containerId, FragmentManager fragmentManager,
            FragmentFactory fragmentFactory, int mask) {
        // The helpers are static because a constructor cannot run statements before super.
        super(activity, containerId, manager(activity, fragmentManager, mask),
                factory(activity, fragmentManager, fragmentFactory, mask));
    }

    private static FragmentManager manager(FragmentActivity activity, FragmentManager fragmentManager, int mask) {
        return (mask & 4) != 0 ? activity.getSupportFragmentManager() : fragmentManager;
    }

    private static FragmentFactory factory(FragmentActivity activity, FragmentManager fragmentManager,
            FragmentFactory fragmentFactory, int mask) {
        // This calls manager again, so bit 8 reads the factory from whichever manager bit 4 chose.
        return (mask & 8) != 0 ? manager(activity, fragmentManager, mask).getFragmentFactory() : fragmentFactory;
    }
}
