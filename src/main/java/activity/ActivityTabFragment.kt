/*
 * Hosts the activity tab: gets a navigation host named after the tab from Koin and places an
 * ActivityListFragment screen, keyed by the tab name plus "_activity", in the tab's router.
 */
package activity

import android.os.Bundle
import com.lanvora.bitbuckler.ui.navigation.BottomNavListener
import n5.d_2
import n5.n_2
import o5.e_2
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.ui.tabs.BaseTabFragment

class ActivityTabFragment : BaseTabFragment(), BottomNavListener {

    private val tabRootName = "ActivityTabFragment"

    private val navigatorLazy: Lazy<d_2<n_2>> = inject(named(tabRootName))

    override val navigationHost: d_2<n_2> get() {
        return navigatorLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation; after a restore the saved navigation state is kept.
        if (savedInstanceState == null) {
            router.h(e_2(tabRootName + "_activity") { ActivityListFragment() })
        }
    }

    override fun initContent() {
        router.d(e_2(tabRootName + "_activity") { ActivityListFragment() })
    }

    /**
     * Loading state is forwarded to the parent, which must implement BottomNavListener.
     */
    override fun setLoading(show: Boolean) {
        (parentFragment as BottomNavListener).setLoading(show)
    }
}
