package app.repositories

import app.coroutines.toList
import app.ui.args.getArgument
import app.ui.navigation.RouterProvider

// Supplies the parent's router and the workspace and project arguments of the fragment
class NavigationArgsProvider(val fragment: ProfileScreen) : () -> Any? {
    /**
     * Parent and arguments are read anew on every call, not at construction.
     */
    override fun invoke(): Any? {
        // The cast throws unless the parent fragment exists and is a RouterProvider.
        return toList(
            (fragment.parentFragment as RouterProvider).router,
            getArgument(fragment, "workspace_arg"),
            getArgument(fragment, "project_arg")
        )
    }

}
