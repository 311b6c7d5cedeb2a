package app.ui.callback

import n5.n_2

/**
 * A tab's RouterProvider: the tab names its router getPresenter.
 */
interface RouterProvider : app.ui.navigation.RouterProvider {
    fun getPresenter(): n_2

    override val router: n_2
        get() = getPresenter()
}

/** The router a tab hands on, under the property name some screens read it by. */
val RouterProvider.presenter: n_2
    get() = getPresenter()
