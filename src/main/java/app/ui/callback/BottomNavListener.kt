package app.ui.callback

/**
 * The name screens know LoadingListener by: the parent (a tab, then MainFragment) that shows
 * (true) or hides (false) the bottom navigation.
 */
typealias BottomNavListener = LoadingListener
