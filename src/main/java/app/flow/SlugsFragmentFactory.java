/*
 * Builds one of four repository screens from fixed Slugs when invoked with a FragmentFactory. Type
 * 0 gives repository details, 1 the branch list, 2 issues, and every other value pull requests.
 * Each call creates a new fragment and stores the slugs in its arguments under the same key,
 * slugs_arg, so all four screens share one argument name.
 */
package app.flow;

import androidx.fragment.app.FragmentFactory;

import com.lanvora.bitbuckler.model.entity.Slugs;

import app.issues.IssuesFragment;

import app.navigation.ScreenFactory;

import app.repository.details.RepositoryDetailsFragment;

import app.pullrequests.PullRequestsFragment;

import app.ui.branches.BranchListFragment;

import app.util.DateFormatter;

import java.util.Objects;

import kotlin.Pair;

import x7.e_2;

public final class SlugsFragmentFactory implements ScreenFactory {
    public final Slugs slugs;
    public final int type;

    public SlugsFragmentFactory(Slugs slugs, int i) {
        type = i;
        this.slugs = slugs;
    }

    // type selects which fragment is built for the slugs
    @Override
    public final Object create(Object obj) {
        switch (type) {
            case 0:
                Slugs slugs = this.slugs;
                // The argument must be a FragmentFactory; anything else makes this cast, and the
                // ones below, throw ClassCastException.
                FragmentFactory it = (FragmentFactory) obj;
                e_2.f(slugs, "$slugs");
                e_2.f(it, "it");
                Objects.requireNonNull(RepositoryDetailsFragment.INSTANCE);
                RepositoryDetailsFragment fragment = new RepositoryDetailsFragment();
                fragment.setArguments(DateFormatter.bundleOf(new Pair<>("slugs_arg", slugs)));
                return fragment;
            // Differs from case 0 only in the fragment class.
            case 1:
                Slugs slugs1 = this.slugs;
                FragmentFactory it1 = (FragmentFactory) obj;
                e_2.f(slugs1, "$slugs");
                e_2.f(it1, "it");
                Objects.requireNonNull(BranchListFragment.companion);
                BranchListFragment fragment1 = new BranchListFragment();
                fragment1.setArguments(DateFormatter.bundleOf(new Pair<>("slugs_arg", slugs1)));
                return fragment1;
            // Type 2 gives the issues list, again with only the fragment class changed.
            case 2:
                Slugs slugs2 = this.slugs;
                FragmentFactory it2 = (FragmentFactory) obj;
                e_2.f(slugs2, "$slugs");
                e_2.f(it2, "it");
                Objects.requireNonNull(IssuesFragment.Companion);
                IssuesFragment fragment2 = new IssuesFragment();
                fragment2.setArguments(DateFormatter.bundleOf(new Pair<>("slugs_arg", slugs2)));
                return fragment2;
            // Any type outside 0 to 2, e.g. 3 or -1, lands here and builds the pull request list.
            default:
                Slugs slugs3 = this.slugs;
                FragmentFactory it3 = (FragmentFactory) obj;
                e_2.f(slugs3, "$slugs");
                e_2.f(it3, "it");
                Objects.requireNonNull(PullRequestsFragment.companion);
                PullRequestsFragment fragment3 = new PullRequestsFragment();
                fragment3.setArguments(DateFormatter.bundleOf(new Pair<>("slugs_arg", slugs3)));
                return fragment3;
        }
    }
}
