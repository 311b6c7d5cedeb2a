/*
 * Base for tab fragments that navigate within a child fragment manager. The navigator is attached
 * to the holder on resume and removed on pause. retry goes to the fragment in tabContainer when
 * that fragment is Retryable, and otherwise to the activity's presenter.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import n5.n_2 as Router
import n5.d_2 as RouterHolder
import app.ui.callback.Retryable
import app.ui.callback.RouterProvider
import com.lanvora.bitbuckler.R
import com.lanvora.bitbuckler.ui.screen.AppActivity

abstract class BaseTabFragment : Fragment(R.layout.fragment_base_tab), Retryable,
    RouterProvider {

    abstract val navigationHost: RouterHolder<Router>

    /**
     * Built on first use, after attachment, because requireActivity throws when the fragment has
     * no activity.
     */
    protected val navigator by lazy {
        TabNavigator(this, requireActivity(), childFragmentManager)
    }

    abstract fun initContent()

    override fun onResume() {
        super.onResume()
        navigationHost.navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigationHost.navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun retry() {
        val fragment = childFragmentManager.findFragmentById(R.id.tabContainer)
        if (fragment is Retryable) {
            fragment.retry()
        } else {
            (activity as AppActivity).getPresenter().retry()
        }
    }

    override fun getPresenter(): Router = navigationHost.router
}
