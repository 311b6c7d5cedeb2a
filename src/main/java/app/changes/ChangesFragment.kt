/*
 * Runs the screen that lists a change set's file diffs, driven by a Moxy presenter through the
 * ChangesView callbacks. The presenter gets the parent fragment's router and the scope argument.
 * When data arrives, showData fills the main diff list and the file list in a sliding panel. The
 * swipe gesture, the error view's button and the empty view's button all call presenter.loadData
 * with a callback that stops the refresh spinner. The error view is shared: one setter fills its
 * content and showErrorView shows it.
 */
package app.changes

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diffview.FileDiffAdapter
import app.diffview.FileStatAdapter
import app.extensions.setColors
import app.extensions.setVisible
import app.extensions.show
import app.extensions.showErrorSnackbar
import app.pullrequest.items.DiffItem
import app.util.argument
import app.util.collapse
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanvora.bitbuckler.R
import app.binding.DiffListBinding
import com.lanvora.bitbuckler.databinding.FragmentChangesBinding
import com.lanvora.bitbuckler.ui.navigation.BottomNavListener
import app.ui.callback.PresenterProvider
import app.ui.callback.Retryable
import com.lanvora.bitbuckler.ui.navigation.RouterProvider
import com.lanvora.bitbuckler.ui.screen.changes.ChangesPresenter
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ChangesFragment : MvpAppCompatFragment(R.layout.fragment_changes), ChangesView, Retryable {

	companion object

	private val fragmentBinding by viewBinding(FragmentChangesBinding::bind)

	/** The screen's views, as the files panel's click handler reads them. */
	val binding: FragmentChangesBinding
		get() = fragmentBinding

	/**
	 * Built lazily by Koin with the parent's router and the "changes_scope_arg" argument. The cast
	 * throws if the parent fragment is not a RouterProvider.
	 */
	val presenter: ChangesPresenter by moxyPresenter {
		get<ChangesPresenter> {
			parametersOf(
				(parentFragment as RouterProvider).router,
				argument("changes_scope_arg")
			)
		}
	}

	override fun showTitle(title: String) {
		fragmentBinding.toolbar.title = title
	}

	/**
	 * With no line, the outer item at position 2 × file is rebound, so file 3 rebinds position 6.
	 * With a line, the view at position file is used only if it is laid out; otherwise the safe
	 * calls do nothing.
	 */
	override fun notifyLineOrFileChanged(file: Int, line: Int?) {
		if (line == null) {
			fragmentBinding.recyclerViewChanges.adapter?.notifyItemRangeChanged(2 * file, 1, null)
		} else {
			// Refresh a single line inside the nested list of the file's item.
			(fragmentBinding.recyclerViewChanges.layoutManager as LinearLayoutManager)
				.findViewByPosition(file)
				?.let { DiffListBinding.bind(it).list }
				?.let { it.adapter }
				?.notifyItemRangeChanged(line, 1, null)
		}
	}

	override fun showData(data: DiffItem) {
		// Each call replaces both adapters. Clicks are forwarded to the presenter, and the file
		// list gets this fragment so it can reach binding.
		fragmentBinding.recyclerViewChanges.adapter = FileDiffAdapter(
			data.diffs,
			LineOrFileDiffClickFunction(presenter),
			CommentClickFunction(presenter)
		)
		fragmentBinding.filesBottomSheet.recyclerViewFiles.adapter = FileStatAdapter(data.fileStats, OnFileClickReference(this))
		fragmentBinding.slidingPanel.show()
	}

	override fun showEmptyProgress(visible: Boolean) {
		fragmentBinding.emptyProgress.root.setVisible(visible)
	}

	override fun showRefreshProgress(visible: Boolean) {
		fragmentBinding.swipeToRefresh.isRefreshing = visible
	}

	override fun showErrorView(visible: Boolean) {
		// Pull-to-refresh is off while the error view shows, so reloading goes through its refresh
		// button.
		fragmentBinding.errorView.root.setVisible(visible)
		fragmentBinding.swipeToRefresh.isEnabled = !visible
	}

	/**
	 * Fills the error view's content without changing its visibility. icon is nullable, so the
	 * image is set only when that view exists.
	 */
	override fun setNoInternetConnectionError(visible: Boolean) = with(fragmentBinding.errorView) {
		icon?.setImageResource(R.drawable.ic_robot_cry)
		title.text = getString(R.string.no_internet_title)
		subtitle.text = getString(R.string.no_internet_subtitle)
	}

	override fun showEmptyView(visible: Boolean) {
		fragmentBinding.emptyDiff.root.setVisible(visible)
		fragmentBinding.swipeToRefresh.isEnabled = !visible
	}

	/**
	 * Writes the same views as setNoInternetConnectionError, so whichever is called last sets what
	 * the error view shows.
	 */
	override fun setUnknownError(visible: Boolean) = with(fragmentBinding.errorView) {
		icon?.setImageResource(R.drawable.ic_robot)
		title.text = getString(R.string.error_list_title)
		subtitle.text = getString(R.string.error_list_subtitle)
	}

	override fun showError(error: Throwable) {
		// The spinner is stopped here because a failed load may not reach the loadData callback
		// that normally hides it.
		fragmentBinding.swipeToRefresh.isRefreshing = false
		fragmentBinding.recyclerViewChanges.showErrorSnackbar(error)
	}

	override fun retry() {
		// An open files panel is collapsed first; otherwise the screen is left.
		if (fragmentBinding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.ANCHORED ||
			fragmentBinding.slidingPanel.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
			fragmentBinding.slidingPanel.collapse()
		} else {
			presenter.router.exit()
		}
	}

	override fun hideBottomNav() {
		(parentFragment as BottomNavListener).setLoading(false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(fragmentBinding) {
			// The toolbar's navigation icon goes through the activity's back handling rather than
			// the router.
			toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
			slidingPanel.setFadeOnClickListener { slidingPanel.collapse() }

			swipeToRefresh.setColors()
			// Every reload path passes the same callback, which hides the refresh spinner.
			swipeToRefresh.setOnRefreshListener {
				presenter.loadData { showRefreshProgress(false) }
			}

			recyclerViewChanges.setHasFixedSize(true)
			recyclerViewChanges.addOnScrollListener(ScrollListener(this))

			filesBottomSheet.recyclerViewFiles.setHasFixedSize(true)
			// The button opens the panel fully, and a tap on the faded area collapses it again.
			filesButton.setOnClickListener { slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED }

			errorView.refreshButton.setOnClickListener {
				presenter.loadData { showRefreshProgress(false) }
			}

			emptyDiff.refresh.setOnClickListener {
				presenter.loadData { showRefreshProgress(false) }
			}
		}
	}

	/**
	 * A positive dy (content moving up) shrinks the button; zero or negative dy extends it.
	 */
	private class ScrollListener(private val fragmentBinding: FragmentChangesBinding) : RecyclerView.OnScrollListener() {
		override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
			// Shrink the files button while scrolling down, extend it otherwise.
			if (dy > 0) {
				fragmentBinding.filesButton.shrink()
			} else {
				fragmentBinding.filesButton.extend()
			}
		}
	}
}
