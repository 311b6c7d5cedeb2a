/*
 * Builds the Koin parameters for a search fragment: the parent fragment's router first, then the
 * workspace argument, in the order the receiving definition reads them.
 */
package app.search

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf as toList
import app.extensions.argument
import app.ui.navigation.RouterProvider

class WorkspaceArgsProvider(val fragment: SearchFragment) :
    ParametersDefinition {
    override fun invoke(): ParametersHolder {
        val os = arrayOfNulls<Any>(2)
        // Throws NullPointerException with no parent fragment; a parent that is not a
        // RouterProvider fails the cast below.
        val parentFragment = fragment.parentFragment
            ?: throw NullPointerException("null cannot be cast to non-null type com.lanvora.bitbuckler.ui.navigation.RouterProvider")
        os[0] = (parentFragment as RouterProvider).router
        os[1] = argument(fragment, "workspace_arg")
        return toList(*os)
    }
}
