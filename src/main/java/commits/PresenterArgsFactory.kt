package commits

import arguments.args
import com.lanvora.bitbuckler.ui.navigation.RouterProvider
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * Supplies the presenter with the parent screen's router and this screen's arguments.
 */
class PresenterArgsFactory(
    private val fragment: PrCommitListFragment
) : ParametersDefinition {
    /**
     * The parent fragment must implement RouterProvider, and the arguments must be stored under
     * this key.
     */
    override fun invoke() =
        parametersOf(
            (fragment.parentFragment as RouterProvider).router,
            fragment.args("pr_commits_args")
        )
}
