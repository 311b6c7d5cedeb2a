/*
 * Gives Koin the presenter's constructor parameters in order: the router from the parent fragment,
 * which must implement RouterProvider, and the fragment's "slugs_arg" argument.
 */
package app.pullrequests

import com.lanvora.bitbuckler.ui.navigation.RouterProvider
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import app.args.FragmentArgs

internal class RouteArgsProvider(
    private val fragment: PullRequestsFragment
) : ParametersDefinition {

    override fun invoke() = parametersOf(
        (fragment.parentFragment as RouterProvider).router, FragmentArgs.argument(fragment, "slugs_arg")
    )
}
