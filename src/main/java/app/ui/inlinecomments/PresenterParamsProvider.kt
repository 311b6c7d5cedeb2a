package app.ui.inlinecomments

import app.args.argument
import app.coroutines.toList
import app.ui.callback.RouterProvider

/**
 * Presenter parameters, in order: parent's router, then the scope argument.
 */
class PresenterParamsProvider(private val fragment: InlineCommentsFragment) : () -> Any {
    override fun invoke(): Any = toList(
        (fragment.parentFragment as RouterProvider).getPresenter(),
        fragment.argument(InlineCommentsFragment.KEY_INLINE_COMMENTS_SCOPE)
    )
}
