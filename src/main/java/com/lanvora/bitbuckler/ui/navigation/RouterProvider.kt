package com.lanvora.bitbuckler.ui.navigation

import n5.n_2

/**
 * A screen that hands its router to the screens it holds.
 */
interface RouterProvider {
    val router: n_2
}
