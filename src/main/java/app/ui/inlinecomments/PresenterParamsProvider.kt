/*
 * Builds the inline comments presenter's Koin parameters: the router from the parent fragment,
 * which must implement RouterProvider, then the fragment argument stored under
 * KEY_INLINE_COMMENTS_SCOPE.
 */
package app.ui.inlinecomments

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import app.args.argument
import org.koin.core.parameter.parametersOf as toList
import app.ui.callback.RouterProvider

class PresenterParamsProvider(private val fragment: InlineCommentsFragment) : ParametersDefinition {
    override fun invoke(): ParametersHolder = toList(
        (fragment.parentFragment as RouterProvider).getPresenter(),
        fragment.argument(InlineCommentsFragment.KEY_INLINE_COMMENTS_SCOPE)
    )
}
