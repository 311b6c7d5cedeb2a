/*
 * Acts as a one-argument function bound to a ChangesFragment: given a file index, it logs an
 * analytics event, collapses the sliding panel and scrolls the diff list to that file.
 */
package app.changes

import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import utils.FragmentArgs

class OnFileClickReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, ChangesFragment::class.java, "onFileClick", "onFileClick(I)V", 0),
    Function1<Int, Any?> {

    override fun invoke(p1: Int) {
        val intValue = p1
        val receiver = receiver as ChangesFragment
        AppUtils.logEvent(receiver.presenter.analytics, "diff_bottom_sheet_file_clicked")
        val binding = receiver.binding
        FragmentArgs.collapse(binding.slidingPanel)
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // An offset of 0 places the item's top edge at the list's top, so index 3 starts the view
        // at the fourth file.
        layoutManager.scrollToPositionWithOffset(intValue, 0)
    }
}
