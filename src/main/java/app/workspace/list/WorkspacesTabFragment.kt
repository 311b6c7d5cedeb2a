/*
 * Hosts a tab whose navigation host comes from the Koin scope under the tab's own name qualifier,
 * and keeps RootTabsFragment as its root screen.
 */
package app.workspace.list

import android.os.Bundle
import org.koin.core.qualifier.named
import app.coroutines.getKoinScope
import app.navigation.CommentRequest
import n5.n_2 as Router
import n5.d_2 as RouterHolder
import app.ui.callback.LoadingListener
import app.ui.tabs.BaseTabFragment

class WorkspacesTabFragment : BaseTabFragment(), LoadingListener {
  private val rootTab = "WorkspacesTabFragment"

  private val qualifier = named(rootTab)
  /**
   * Resolved once on first access; synchronized so concurrent first reads share one instance.
   */
  private val routerLazy: RouterHolder<Router> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope().get(RouterHolder::class, qualifier, null)
  }

  override val navigationHost: RouterHolder<Router> get() {
    return routerLazy
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Only set the root screen on first creation, not after state restore
    if (savedInstanceState == null) {
      router.replaceScreen(CommentRequest("${rootTab}_workspaces") { RootTabsFragment() })
    }
  }

  override fun initContent() {
    // Uses the same screen key as the root set in onCreate.
    router.backTo(CommentRequest("${rootTab}_workspaces") { RootTabsFragment() })
  }

  /**
   * Forwards loading state upward; the cast throws if the parent is not a LoadingListener.
   */
  override fun setLoading(loading: Boolean) {
    (parentFragment as LoadingListener).setLoading(loading)
  }
}
