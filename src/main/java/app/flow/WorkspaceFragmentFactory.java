/*
 * Builds a workspace-level screen from a fixed Workspace when invoked with a FragmentFactory. Type
 * 0 gives a ProjectListFragment and any other type gives a SearchFragment. Each call creates a new
 * fragment with the workspace stored in its arguments under workspace_arg.
 */
package app.flow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.lanvora.bitbuckler.model.entity.Workspace;

import app.navigation.ScreenFactory;

import app.search.SearchFragment;

import app.util.DateFormatter;

import fragmentargs.ProjectListFragment;

import java.util.Objects;

import kotlin.Pair;

import x7.e_2;

public final class WorkspaceFragmentFactory implements ScreenFactory {
    public final Workspace workspace;
    public final int type;

    public WorkspaceFragmentFactory(Workspace workspace, int i) {
        type = i;
        this.workspace = workspace;
    }

    // type selects which fragment is built for the workspace
    @Override
    public final Object create(Object obj) {
        switch (type) {
            case 0:
                Workspace workspace = this.workspace;
                // Passing anything other than a FragmentFactory makes the cast throw
                // ClassCastException.
                FragmentFactory it = (FragmentFactory) obj;
                e_2.f(workspace, "$workspace");
                e_2.f(it, "it");
                Objects.requireNonNull(ProjectListFragment.Companion);
                // Typed as Fragment here, though the caller receives it as a plain Object.
                Fragment fragment = new ProjectListFragment();
                fragment.setArguments(DateFormatter.bundleOf(new Pair<>("workspace_arg", workspace)));
                return fragment;
            // Any type but 0, e.g. 1 or 5, builds the search screen with the same argument key.
            default:
                Workspace workspace2 = this.workspace;
                FragmentFactory it2 = (FragmentFactory) obj;
                e_2.f(workspace2, "$workspace");
                e_2.f(it2, "it");
                Objects.requireNonNull(SearchFragment.companion);
                Fragment fragment2 = new SearchFragment();
                fragment2.setArguments(DateFormatter.bundleOf(new Pair<>("workspace_arg", workspace2)));
                return fragment2;
        }
    }
}
