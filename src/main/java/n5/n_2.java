package n5;

import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.Screen;

/**
 * The app's router: Cicerone's Router under the names the app calls. Every router the app makes
 * is one of these (RouterModule.createRouter).
 */
public class n_2 extends c_2 {

    public final void d(Screen screen) {
        backTo(screen);
    }

    public final void e() {
        exit();
    }

    /**
     * navigateTo(screen) as Cicerone 6 compiled it with its default arguments. In 7.1 whether the
     * container is cleared is the screen's own (FragmentScreen.getClearContainer), so the flag
     * and the mask are not read.
     */
    public static void f(Router router, Screen screen, boolean clearContainer, int mask, Object marker) {
        router.navigateTo(screen);
    }

    public final void g(Screen screen) {
        newRootScreen(screen);
    }

    public final void h(Screen screen) {
        replaceScreen(screen);
    }
}
