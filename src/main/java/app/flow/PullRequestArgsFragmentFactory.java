/*
 * Builds a pull request screen's fragment from fixed PullRequestArgs when create is called with a
 * FragmentFactory. Type 0 yields a PrCommitListFragment and any other type yields a
 * PullRequestDetailsFragment. Each call makes a new fragment and places the args in its arguments
 * under a key specific to that fragment.
 */
package app.flow;

import androidx.fragment.app.FragmentFactory;

import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs;

import commits.PrCommitListFragment;

import app.detail.PullRequestDetailsFragment;

import app.navigation.ScreenFactory;

import app.util.DateFormatter;

import java.util.Objects;

import kotlin.Pair;

import x7.e_2;

public final class PullRequestArgsFragmentFactory implements ScreenFactory {
    public final PullRequestArgs pullRequestArgs;
    public final int type;

    public PullRequestArgsFragmentFactory(PullRequestArgs pullRequestArgs, int i) {
        type = i;
        this.pullRequestArgs = pullRequestArgs;
    }

    // type selects which fragment is built for the pull request
    @Override
    public final Object create(Object obj) {
        switch (type) {
            case 0:
                PullRequestArgs pullRequestArgs = this.pullRequestArgs;
                // The argument must be a FragmentFactory; anything else makes the cast throw
                // ClassCastException.
                FragmentFactory it = (FragmentFactory) obj;
                e_2.f(pullRequestArgs, "$pullRequestArgs");
                e_2.f(it, "it");
                Objects.requireNonNull(PrCommitListFragment.Companion);
                PrCommitListFragment fragment = new PrCommitListFragment();
                // The args go in as a single pair under pr_commits_args.
                fragment.setArguments(DateFormatter.bundleOf(new Pair<>("pr_commits_args", pullRequestArgs)));
                return fragment;
            // Any type but 0, e.g. 1, builds the details fragment with the args under
            // pull_request_scope_arg instead.
            default:
                PullRequestArgs pullRequestArgs2 = this.pullRequestArgs;
                FragmentFactory it1 = (FragmentFactory) obj;
                e_2.f(pullRequestArgs2, "$pullRequestArgs");
                e_2.f(it1, "it");
                Objects.requireNonNull(PullRequestDetailsFragment.companion);
                PullRequestDetailsFragment fragment1 = new PullRequestDetailsFragment();
                fragment1.setArguments(DateFormatter.bundleOf(new Pair<>("pull_request_scope_arg", pullRequestArgs2)));
                return fragment1;
        }
    }
}
