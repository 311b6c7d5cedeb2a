package o;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * androidx.browser's CustomTabsServiceConnection under the name SearchFragment implements: a(name,
 * client) is onCustomTabsServiceConnected, with the client as o.b_2.
 */
public abstract class c_2 extends CustomTabsServiceConnection {

    public abstract void a(ComponentName name, b_2 client);

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        a(name, new b_2(client));
    }
}
