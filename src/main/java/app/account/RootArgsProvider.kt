/*
 * Builds Koin parameters holding the router of the AccountFragment's parent, which must implement
 * RouterProvider, or the cast throws.
 */
package app.account

import app.coroutines.params
import app.ui.navigation.RouterProvider
import org.koin.core.parameter.ParametersDefinition

class RootArgsProvider(val owner: AccountFragment) : ParametersDefinition {

  override fun invoke() = params(
    (owner.parentFragment as RouterProvider).router
  )
}
