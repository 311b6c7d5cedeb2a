/*
 * Runs when the pull request state spinner changes. It saves the chosen state's string under
 * "last_pull_request_state", reloads the list, and logs the filter value to analytics.
 */
package app.pullrequests

import android.widget.Spinner
import androidx.core.content.edit
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequestState
import com.google.firebase.analytics.ktx.logEvent

internal class StateFilterListener(
    private val fragment: PullRequestsFragment,
    private val spinner: Spinner
) : (() -> Unit) {

    override fun invoke() {
        val presenter = fragment.presenter
        // The cast works because the spinner's adapter holds only PullRequestState values.
        val state = spinner.selectedItem as PullRequestState
        presenter.settingsRepository.prefs.preferences.edit {
            putString("last_pull_request_state", state.toString())
        }
        presenter.reloadPullRequests()
        presenter.analytics.logEvent("repo_details_pr_filter_changed") {
            param("repo_details_pr_filter_value", state.toString())
        }
    }
}
