/*
 * Account tab fragment whose navigation host is looked up in the dependency container under the
 * named qualifier "AccountTabFragment", and whose root screen key is "AccountTabFragment_account".
 * The constructor builds the host holder with a synchronized initializer, and getNavigationHost
 * unwraps it. onCreate pushes the root screen only on a fresh start, and initContent issues the
 * same screen through a second router call.
 */
package app.account;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import android.content.ComponentCallbacks;
import android.os.Bundle;

import app.ui.tabs.BaseTabFragment;
import n5.n_2;
import td.t_2;

public final class AccountTabFragment extends BaseTabFragment {
    private static final String ACCOUNT = "account";

    public final String rootTab;
    public final jd.d_2 router;

    public AccountTabFragment() {
        rootTab = "AccountTabFragment";
        StringQualifier qualifier = QualifierKt.named("AccountTabFragment");
        router = jd.e_2.a(jd.f_2.SYNCHRONIZED, new RouterHolderInitializer(this, qualifier, null));
    }

    @Override
    public n5.d_2<n_2> getNavigationHost() {
        return (n5.d_2<n_2>) router.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the fragment is being recreated from saved state, so the root
        // screen is not pushed again.
        if (savedInstanceState == null) {
            getRouter().h(new o5.e_2(rootTab + "_" + ACCOUNT, a1.b_2.p));
        }
    }

    @Override
    public void initContent() {
        getRouter().d(new o5.e_2(rootTab + "_" + ACCOUNT, a1.b_2.p));
    }

    /** Resolves the navigation holder from the dependency container on first access. */
    public static final class RouterHolderInitializer extends td.j_2 implements sd.a_2 {
        public final ComponentCallbacks callbacks;
        public final Qualifier qualifier;

        public RouterHolderInitializer(ComponentCallbacks callbacks, Qualifier qualifier, sd.a_2 parameters) {
            super(0);
            this.callbacks = callbacks;
            this.qualifier = qualifier;
        }

        @Override
        public final Object a() {
            // Uses the fragment's callbacks and the qualifier stored at construction to look up an
            // n5.d_2 instance.
            return o8.g_2.d(callbacks).get(t_2.a(n5.d_2.class), qualifier, null);
        }
    }
}
