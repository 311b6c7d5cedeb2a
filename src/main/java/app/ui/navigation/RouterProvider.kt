package app.ui.navigation

/**
 * The name some screens know com.lanvora.bitbuckler.ui.navigation.RouterProvider by.
 */
interface RouterProvider : com.lanvora.bitbuckler.ui.navigation.RouterProvider
