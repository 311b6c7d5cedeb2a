package n5;

import com.github.terrakok.cicerone.BaseRouter;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

/**
 * A Cicerone: one router and the holder its navigator is set on. The Koin definitions of
 * RouterModule register one per level (the activity and each tab).
 */
public final class d_2<T extends BaseRouter> {
    public final T a;

    private final Cicerone<T> cicerone;

    /**
     * The second argument is the marker of the constructor Cicerone.create calls; it is not read.
     */
    public d_2(T router, Object marker) {
        this.a = router;
        this.cicerone = Cicerone.create(router);
    }

    public T getRouter() {
        return a;
    }

    public NavigatorHolder getNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }
}
