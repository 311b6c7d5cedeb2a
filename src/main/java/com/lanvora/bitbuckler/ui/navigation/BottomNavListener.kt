package com.lanvora.bitbuckler.ui.navigation

/**
 * The name screens know app.ui.callback.LoadingListener by: the parent (a tab, then MainFragment)
 * that shows (true) or hides (false) the bottom navigation.
 */
typealias BottomNavListener = app.ui.callback.LoadingListener
