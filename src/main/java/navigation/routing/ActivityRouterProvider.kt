package navigation.routing

import app.coroutines.toList
import app.ui.callback.RouterProvider
import kotlin.jvm.internal.Lambda

/**
 * Builds the parameters holding the router of the fragment's activity.
 */
class ActivityRouterProvider(
    private val fragment: StartFragment
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val routerProvider = fragment.activity as RouterProvider
        // The hosting activity must implement RouterProvider, or this cast throws.
        return toList(routerProvider.router)
    }
}
