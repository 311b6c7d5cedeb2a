package app.workspace.list

import app.coroutines.parametersOf
import app.ui.callback.RouterProvider

class RouterInjector(val owner: ChangesFragment) : () -> Any {
  /**
   * Throws if the owner's parent fragment is not a RouterProvider.
   */
  override operator fun invoke(): Any = parametersOf((owner.parentFragment as RouterProvider).router)
}
