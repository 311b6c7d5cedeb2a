/*
 * Supplies Koin parameters that hold the router of the activity hosting the fragment.
 */
package navigation.routing

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf as toList
import com.lanvora.bitbuckler.ui.navigation.RouterProvider
import kotlin.jvm.internal.Lambda

/**
 * Builds the parameters holding the router of the fragment's activity.
 */
class ActivityRouterProvider(
    private val fragment: StartFragment
) : Lambda<ParametersHolder>(0), ParametersDefinition {

    /**
     * Fails if the fragment has no activity or the activity is not a RouterProvider.
     */
    override fun invoke(): ParametersHolder {
        val routerProvider = fragment.activity as RouterProvider
        return toList(routerProvider.router)
    }
}
