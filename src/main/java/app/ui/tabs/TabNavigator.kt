/*
 * Fragment navigator for a tab's container that adds two behaviours. After going back, if the
 * fragment now on top is a pull request or commit details screen, it calls setLoading(true) on the
 * tab's parent. Fragments marked SlideInFragment get slide-in and slide-out animations.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.commit.CommitDetailsFragment
import app.detail.PullRequestDetailsFragment
import app.navigation.FragmentNavigator
import app.ui.callback.BottomNavListener
import app.ui.callback.SlideInFragment
import com.lanvora.bitbuckler.R

class TabNavigator(
    private val fragment: BaseTabFragment,
    activity: FragmentActivity,
    fragmentManager: FragmentManager
) : FragmentNavigator(activity, R.id.tabContainer, fragmentManager) {

    override fun back() {
        super.back()
        // Runs any transaction that super.back() queued, so findFragmentById returns the fragment
        // now on top rather than the one being removed.
        fragmentManager.executePendingTransactions()
        val currentFragment = fragmentManager.findFragmentById(containerId)
        if (currentFragment is PullRequestDetailsFragment || currentFragment is CommitDetailsFragment) {
            (fragment.parentFragment as BottomNavListener).setLoading(true)
        }
    }

    override fun prepareTransaction(
        transaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        if (nextFragment is SlideInFragment) {
            // In order: enter slides in from the left, exit fades out, pop enter fades in, and pop
            // exit slides out to the right.
            transaction.setCustomAnimations(
                R.anim.slide_in_left,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                R.anim.slide_out_right
            )
        }
    }
}
