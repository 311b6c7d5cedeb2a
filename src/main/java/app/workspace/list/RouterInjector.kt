/*
 * Supplies Koin parameters holding the router taken from the owner's parent fragment, which must
 * be a RouterProvider.
 */
package app.workspace.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.ui.callback.RouterProvider

class RouterInjector(val owner: RootTabsFragment) : ParametersDefinition {
  override operator fun invoke(): ParametersHolder = parametersOf((owner.parentFragment as RouterProvider).router)
}
