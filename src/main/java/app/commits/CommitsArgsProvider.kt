/*
 * Builds Koin parameters for a CommitListFragment: first the presenter from its parent cast to
 * RouterProvider, then the fragment's "commits_args" argument, in that order.
 */
package app.commits

import app.coroutines.params
import app.extensions.argument
import app.ui.callback.RouterProvider
import app.ui.callback.presenter
import org.koin.core.parameter.ParametersDefinition

class CommitsArgsProvider(val owner: CommitListFragment) : ParametersDefinition {

  override fun invoke() = params(
    (owner.parentFragment as RouterProvider).presenter,
    owner.argument("commits_args")
  )
}
