/*
 * Builds Koin parameters from the parent fragment's router and the "workspace_arg" argument.
 */
package fragmentargs

import org.koin.core.parameter.ParametersDefinition
import bundle.getArgument
import com.lanvora.bitbuckler.ui.navigation.RouterProvider
import app.coroutines.g_2

class ScreenArgsFactory(private val fragment: ProjectListFragment) : ParametersDefinition {

    /**
     * Throws if the parent fragment is missing or is not a RouterProvider.
     */
    override fun invoke() = g_2.j((fragment.parentFragment as RouterProvider).router, fragment.getArgument("workspace_arg"))

}
