package n5;

import com.github.terrakok.cicerone.ResultListener;
import com.github.terrakok.cicerone.ResultListenerHandler;
import com.github.terrakok.cicerone.Router;

/**
 * Cicerone's BaseRouter under the names the app calls: {@code b} sends a result to the listener
 * set under a key, {@code c} sets that listener. It extends Router so that the app's router
 * (n_2) is both.
 */
public abstract class c_2 extends Router {

    public final void b(String key, Object data) {
        sendResult(key, data);
    }

    public final ResultListenerHandler c(String key, ResultListener listener) {
        return setResultListener(key, listener);
    }
}
