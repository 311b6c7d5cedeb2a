package widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.lanvora.bitbuckler.model.entity.repository.issue.IssueFilter;
import com.lanvora.bitbuckler.ui.screen.repository.details.issues.list.IssueListPresenter;

import app.issues.IssuesFragment;
import app.storage.AppRunStore;

/**
 * Posted after the saved filter is selected, so that selection reaches no listener. From then on
 * every filter chosen is saved under "last_issue_filter" (as gson writes it) and the issues are
 * loaded again with it.
 */
public final class SpinnerListenerSetter implements Runnable {
    public final Spinner spinner;
    public final IssuesFragment fragment;

    public SpinnerListenerSetter(Spinner spinner, IssuesFragment fragment) {
        this.spinner = spinner;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                IssueListPresenter presenter = fragment.getPresenter();
                IssueFilter filter = (IssueFilter) spinner.getItemAtPosition(position);
                AppRunStore store = presenter.settingsRepository.prefs;
                store.preferences.edit().putString("last_issue_filter", store.gson.toJson(filter)).apply();
                presenter.reloadIssues();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
