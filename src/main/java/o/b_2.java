package o;

import android.content.Context;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * androidx.browser's CustomTabsClient under the names SearchFragment calls: the static a(...) is
 * bindCustomTabsService, a.P(flags) is warmup and b(callback) is newSession.
 */
public final class b_2 {
    public final Service a;
    private final CustomTabsClient client;

    public b_2(CustomTabsClient client) {
        this.client = client;
        this.a = new Service(client);
    }

    public static boolean a(Context context, String packageName, c_2 connection) {
        return CustomTabsClient.bindCustomTabsService(context, packageName, connection);
    }

    public CustomTabsSession b(CustomTabsCallback callback) {
        return client.newSession(callback);
    }

    /**
     * The browser's Custom Tabs service as the client holds it; P is its warmup call.
     */
    public static final class Service {
        private final CustomTabsClient client;

        Service(CustomTabsClient client) {
            this.client = client;
        }

        public boolean P(long flags) throws RemoteException {
            return client.warmup(flags);
        }
    }
}
