/*
 * Lets code call collapse() on a SlidingUpPanelLayout, handing it to FragmentArgs.collapse.
 */
package app.util

import com.sothree.slidinguppanel.SlidingUpPanelLayout
import utils.FragmentArgs

fun SlidingUpPanelLayout.collapse() = FragmentArgs.collapse(this)
