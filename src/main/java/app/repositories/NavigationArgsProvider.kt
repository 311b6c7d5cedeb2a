package app.repositories

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf as toList
import app.ui.args.getArgument
import app.ui.navigation.RouterProvider

// Supplies the parent's router and the workspace and project arguments of the fragment
class NavigationArgsProvider(val fragment: ProfileScreen) : ParametersDefinition {
    /**
     * Parent and arguments are read anew on every call, not at construction.
     */
    override fun invoke(): ParametersHolder {
        // The cast throws unless the parent fragment exists and is a RouterProvider.
        return toList(
            (fragment.parentFragment as RouterProvider).router,
            getArgument(fragment, "workspace_arg"),
            getArgument(fragment, "project_arg")
        )
    }

}
