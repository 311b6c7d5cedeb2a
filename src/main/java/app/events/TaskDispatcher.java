/*
 * Packs many unrelated callbacks into one class: each constructor stores one object in target and
 * a fixed number in kind, and each interface method casts target back to the type its kinds
 * expect. The methods test, g and onNavigationItemSelected never read kind, while a, b and f
 * switch on it and send every unlisted kind to their default branch. So a method works only on an
 * instance built by a matching constructor; any other pairing throws ClassCastException at the
 * first cast unless target is null. The kinds form groups: stream steps in a, refresh actions in
 * b, fragment builders in f, plus one filter, one mention builder and one navigation handler.
 */
package app.events;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanvora.bitbuckler.R;
import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.args.ChangesArgs;
import com.lanvora.bitbuckler.model.entity.args.CommitDetailsArgs;
import com.lanvora.bitbuckler.model.entity.args.CommitsArgs;
import com.lanvora.bitbuckler.model.entity.args.InlineCommentsArgs;
import com.lanvora.bitbuckler.model.entity.args.IssueArgs;
import com.lanvora.bitbuckler.model.entity.args.NewCommentArgs;
import com.lanvora.bitbuckler.model.entity.args.SourceArgs;
import com.lanvora.bitbuckler.model.entity.args.SourceDetailsArgs;
import com.lanvora.bitbuckler.model.entity.comment.Comment;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.ui.screen.AppPresenter;
import com.lanvora.bitbuckler.ui.screen.account.AccountPresenter;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.AddNewCommentPresenter;
import com.lanvora.bitbuckler.ui.screen.pullrequest.comment.inline.InlineCommentsPresenter;
import com.lanvora.bitbuckler.ui.screen.repository.list.RepositoryListPresenter;
import com.lanvora.bitbuckler.ui.screen.workspace.WorkspaceListPresenter;

import app.account.AccountFragment;
import app.account.AccountLogErrorHandler;
import app.account.AccountUserCallback;
import app.ui.branches.BranchListFragment;
import app.changes.ChangesFragment;
import app.changes.CommentContentUpdater;
import comment.CommentEditFragment;
import app.commit.CommitDetailsFragment;
import app.commits.CommitListFragment;
import app.event.Event;
import app.ui.inlinecomments.InlineCommentsFragment;
import issue.IssueFragment;
import app.issues.IssuesFragment;
import ui.main.MainFragment;
import commits.PrCommitListFragment;
import app.detail.PullRequestDetailsFragment;
import app.pullrequests.PullRequestsFragment;
import app.repositories.ProfileScreen;
import repository.RecentRepositoryStore;
import repository.UserRepository;
import app.repository.details.RepositoryDetailsFragment;
import app.search.SearchFragment;
import app.branch.SettingsScreen;
import sourcedetails.SourceDetailsFragment;
import app.workspace.list.RootTabsFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import jd.m_2;
import kotlin.Unit;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import sc.c_2;
import sc.d_2;
import sc.e_2;

import yc.k_2;

/**
 * Holds several small callbacks in one class; {@code kind} selects which body runs.
 */
public final class TaskDispatcher
    implements
        e_2,
        d_2,
        c_2,
        o5.d_2,
        RefreshListener,
        s7.e_2.c_2
{

    /**
     * Set only by a constructor and never changed; the constructors use each value from 0 to 29
     * exactly once, each paired with one target type.
     */
    public final int kind;

    /**
     * Typed as Object so the one field can hold any of the thirty constructor argument types; the
     * cast in each method is the only thing that restores the real type.
     */
    public final Object target;

    /**
     * Kind 0 is meant for test() alone, which hands this array, together with each event's name,
     * to kd.e_2.x.
     */
    public TaskDispatcher(String[] filters) {
        this.kind = 0;
        this.target = filters;
    }

    /**
     * Kind 2 appears in no switch; g() reads this match directly without checking kind.
     */
    public TaskDispatcher(kotlin.text.MatchResult match) {
        this.kind = 2;
        this.target = match;
    }

    /**
     * Kind 16 serves onNavigationItemSelected only.
     */
    public TaskDispatcher(MainFragment tabFrt) {
        this.kind = 16;
        this.target = tabFrt;
    }

    /**
     * Kind 28 has no case of its own; it reaches b() through that method's default branch.
     */
    public TaskDispatcher(RootTabsFragment rootTabsFrt) {
        this.kind = 28;
        this.target = rootTabsFrt;
    }

    /**
     * Kinds 4 to 11 serve f(), each building the fragment that belongs to its args type.
     */
    public TaskDispatcher(ChangesArgs changesArgs) {
        this.kind = 4;
        this.target = changesArgs;
    }

    public TaskDispatcher(CommitDetailsArgs commitDetailsArgs) {
        this.kind = 6;
        this.target = commitDetailsArgs;
    }

    public TaskDispatcher(CommitsArgs commitsArgs) {
        this.kind = 8;
        this.target = commitsArgs;
    }

    public TaskDispatcher(InlineCommentsArgs commentsArgs) {
        this.kind = 9;
        this.target = commentsArgs;
    }

    public TaskDispatcher(IssueArgs issueArgs) {
        this.kind = 10;
        this.target = issueArgs;
    }

    public TaskDispatcher(NewCommentArgs commentArgs) {
        this.kind = 5;
        this.target = commentArgs;
    }

    public TaskDispatcher(SourceArgs sourceArgs) {
        this.kind = 7;
        this.target = sourceArgs;
    }

    /**
     * Kind 11 has no case in f(); it is handled by f()'s default branch.
     */
    public TaskDispatcher(SourceDetailsArgs sourceDetailsArgs) {
        this.kind = 11;
        this.target = sourceDetailsArgs;
    }

    /**
     * Kinds 1, 3, 13, 18, 19 and 29 serve a(); kind 29 is a()'s default branch.
     */
    public TaskDispatcher(AppPresenter presenter) {
        this.kind = 3;
        this.target = presenter;
    }

    public TaskDispatcher(AccountPresenter presenter) {
        this.kind = 13;
        this.target = presenter;
    }

    public TaskDispatcher(AddNewCommentPresenter presenter) {
        this.kind = 18;
        this.target = presenter;
    }

    public TaskDispatcher(InlineCommentsPresenter presenter) {
        this.kind = 19;
        this.target = presenter;
    }

    public TaskDispatcher(WorkspaceListPresenter presenter) {
        this.kind = 29;
        this.target = presenter;
    }

    /**
     * Kinds 12, 14, 15, 17 and 20 to 28 serve b(), the refresh action of each screen.
     */
    public TaskDispatcher(PullRequestDetailsFragment fragment) {
        this.kind = 17;
        this.target = fragment;
    }

    public TaskDispatcher(UserRepository userRepository) {
        this.kind = 1;
        this.target = userRepository;
    }

    public TaskDispatcher(PrCommitListFragment fragment) {
        this.kind = 20;
        this.target = fragment;
    }

    public TaskDispatcher(RepositoryDetailsFragment fragment) {
        this.kind = 21;
        this.target = fragment;
    }

    public TaskDispatcher(BranchListFragment fragment) {
        this.kind = 22;
        this.target = fragment;
    }

    public TaskDispatcher(AccountFragment fragment) {
        this.kind = 12;
        this.target = fragment;
    }

    public TaskDispatcher(IssueFragment fragment) {
        this.kind = 23;
        this.target = fragment;
    }

    public TaskDispatcher(IssuesFragment fragment) {
        this.kind = 24;
        this.target = fragment;
    }

    public TaskDispatcher(ChangesFragment fragment) {
        this.kind = 14;
        this.target = fragment;
    }

    public TaskDispatcher(PullRequestsFragment fragment) {
        this.kind = 25;
        this.target = fragment;
    }

    public TaskDispatcher(CommitDetailsFragment fragment) {
        this.kind = 15;
        this.target = fragment;
    }

    public TaskDispatcher(ProfileScreen fragment) {
        this.kind = 26;
        this.target = fragment;
    }

    public TaskDispatcher(SearchFragment fragment) {
        this.kind = 27;
        this.target = fragment;
    }

    @Override
    public boolean test(Object item) {
        // Works only for kind 0 instances; for any other kind, this cast fails unless target is
        // null.
        String[] filters = (String[]) this.target;
        Event event = (Event) item;
        return kd.e_2.x(filters, event.name);
    }

    @Override
    public Object a(Object item) {
        // Kinds 1, 3, 13, 18 and 19 have cases; every other kind falls to the
        // WorkspaceListPresenter branch.
        switch (this.kind) {
            case 1:
                {
                    UserRepository userRepository = (UserRepository) this.target;
                    PagedResponse it = (PagedResponse) item;
                    // A null page throws NullPointerException with the message "item is null"
                    // before any stream is built.
                    Objects.requireNonNull(it, "item is null");
                    Observable pages = new k_2<>(it);
                    // concatWith subscribes to the following pages only after this page's items
                    // complete, so pages keep their order; a null link ends the chain with this
                    // page alone.
                    String nextLink = it.getNextPage();
                    // Append the following pages while a next page link is present
                    return nextLink != null ? pages.concatWith(userRepository.getPages(nextLink)) : pages;
                }
            case 3:
                {
                    AppPresenter appPresenter = (AppPresenter) this.target;
                    // In Kotlin's generated default-argument helper, mask 1 selects the declared
                    // default for the first parameter, so the false passed here is not used.
                    return UserRepository.getUser$default(appPresenter.userRepository, false, 1);
                }
            case 13:
                {
                    AccountPresenter accountPresenter = (AccountPresenter) this.target;
                    // The delete runs at once on the thread that calls a(), not when the returned
                    // value is subscribed to; zc.c_2 then wraps Unit.
                    accountPresenter.repoRepository.recentRepositoryDao.deleteAll();
                    Unit unit = m_2.a;
                    return new zc.c_2<>(unit);
                }
            case 18:
                {
                    AddNewCommentPresenter presenter = (AddNewCommentPresenter) this.target;
                    Comment comment = (Comment) item;
                    // Mentions are resolved from the comment's raw text; zc.e_2 combines that
                    // Single with an updater built from the same comment and the number 2.
                    Single converted = presenter.mentionHelper.resolveMentions(comment.getContent().getRaw());
                    CommentContentUpdater updater = new CommentContentUpdater(comment, 2);
                    return new zc.e_2<>(converted, updater);
                }
            case 19:
                {
                    InlineCommentsPresenter presenter = (InlineCommentsPresenter) this.target;
                    User user = (User) item;
                    // The comments are read when a() runs, so the pair holds the emitted user next
                    // to the presenter's list as it stands at that moment.
                    List comments = presenter.getComments();
                    Pair pair = new Pair<>(user, comments);
                    return new zc.c_2<>(pair);
                }
            // Also reached by any kind not listed above, though only kind 29 supplies a
            // WorkspaceListPresenter.
            default:
                {
                    WorkspaceListPresenter workspaceList = (WorkspaceListPresenter) this.target;
                    RecentRepository repository = (RecentRepository) item;
                    RecentRepositoryStore repoStore = workspaceList.recentRepositoryStore;
                    repoStore.recentRepositoryDao.insert(repository);
                    // Single.just takes getAll()'s result immediately, after the insert above, so
                    // the list is read when a() runs rather than on subscription.
                    return Single.just(workspaceList.recentRepositoryStore.recentRepositoryDao.getAll());
                }
        }
    }

    @Override
    public void b() {
        // Each case asks its screen to reload; any kind without a case falls to the
        // RootTabsFragment default.
        switch (this.kind) {
            case 12:
                {
                    AccountFragment fragment = (AccountFragment) this.target;
                    AccountPresenter presenter = fragment.getPresenter();
                    // Unlike the other cases, this one builds the request itself: getUser(true)
                    // goes to subscribe together with two callbacks that both hold this presenter.
                    presenter.subscribe(presenter.accountRepository.getUser(true), new AccountLogErrorHandler(presenter), new AccountUserCallback(true, presenter));
                    return;
                }
            case 14:
                {
                    ChangesFragment fragment = (ChangesFragment) this.target;
                    fragment.getPresenter().refresh();
                    return;
                }
            case 15:
                {
                    CommitDetailsFragment fragment = (CommitDetailsFragment) this.target;
                    // Commit details and pull request details (kind 17) refresh through the
                    // fragment's own method rather than through a presenter.
                    fragment.refresh();
                    return;
                }
            case 17:
                {
                    PullRequestDetailsFragment fragment = (PullRequestDetailsFragment) this.target;
                    fragment.refresh();
                    return;
                }
            case 20:
                {
                    PrCommitListFragment fragment = (PrCommitListFragment) this.target;
                    fragment.getPresenter().refresh();
                    return;
                }
            case 21:
                {
                    RepositoryDetailsFragment fragment = (RepositoryDetailsFragment) this.target;
                    fragment.getPresenter().refresh();
                    return;
                }
            case 22:
                {
                    BranchListFragment fragment = (BranchListFragment) this.target;
                    fragment.getPresenter().refresh();
                    return;
                }
            case 23:
                {
                    IssueFragment fragment = (IssueFragment) this.target;
                    // The issue screen refreshes the state object of its issueLoader rather than
                    // calling a presenter refresh method.
                    fragment.getPresenter().issueLoader.state.refresh();
                    return;
                }
            case 24:
                {
                    IssuesFragment fragment = (IssuesFragment) this.target;
                    // The issues list reloads through reloadIssues rather than a method named
                    // refresh.
                    fragment.getPresenter().reloadIssues();
                    return;
                }
            case 25:
                {
                    PullRequestsFragment fragment = (PullRequestsFragment) this.target;
                    fragment.getPresenter().refresh();
                    return;
                }
            case 26:
                {
                    ProfileScreen fragment = (ProfileScreen) this.target;
                    // Mask 1 makes Kotlin's default-argument helper use the declared default for
                    // the first parameter, so the false passed here is ignored.
                    RepositoryListPresenter.refresh$default(fragment.getPresenter(), false, 1);
                    return;
                }
            case 27:
                {
                    SearchFragment fragment = (SearchFragment) this.target;
                    // Search reloads by requesting its first page again.
                    fragment.getSearchPresenter().loadFirstPage();
                    return;
                }
            default:
                {
                    // Reached by kind 28 and by any other kind without a case; only kind 28 holds
                    // a RootTabsFragment.
                    RootTabsFragment fragment = (RootTabsFragment) this.target;
                    fragment.getPresenter().refresh();
                    return;
                }
        }
    }

    @Override
    public Object f(Object factory) {
        // The factory argument is never read; only kind and target decide which fragment is built.
        switch (this.kind) {
            case 4:
                {
                    ChangesArgs changesArgs = (ChangesArgs) this.target;
                    Fragment fragment = new ChangesFragment();
                    // Each case stores its args as the single entry of the fragment's arguments,
                    // built by e.f_2.b; they can be read back only under this exact key string.
                    fragment.setArguments(e.f_2.b(new Pair<>("changes_scope_arg", changesArgs)));
                    return fragment;
                }
            case 5:
                {
                    NewCommentArgs commentArgs = (NewCommentArgs) this.target;
                    Fragment fragment = new CommentEditFragment();
                    fragment.setArguments(e.f_2.b(new Pair<>("comment_scope_arg", commentArgs)));
                    return fragment;
                }
            case 6:
                {
                    CommitDetailsArgs commitDetailsArgs = (CommitDetailsArgs) this.target;
                    Fragment fragment = new CommitDetailsFragment();
                    fragment.setArguments(e.f_2.b(new Pair<>("commit_details_scope_arg", commitDetailsArgs)));
                    return fragment;
                }
            case 7:
                {
                    SourceArgs sourceArgs = (SourceArgs) this.target;
                    // Kind 7 puts SourceArgs into a SettingsScreen, under the key source_args.
                    Fragment fragment = new SettingsScreen();
                    fragment.setArguments(e.f_2.b(new Pair<>("source_args", sourceArgs)));
                    return fragment;
                }
            case 8:
                {
                    CommitsArgs commitsArgs = (CommitsArgs) this.target;
                    Fragment fragment = new CommitListFragment();
                    fragment.setArguments(e.f_2.b(new Pair<>("commits_args", commitsArgs)));
                    return fragment;
                }
            case 9:
                {
                    InlineCommentsArgs scope = (InlineCommentsArgs) this.target;
                    Fragment fragment = new InlineCommentsFragment();
                    fragment.setArguments(e.f_2.b(new Pair<>("inline_comments_scope_arg", scope)));
                    return fragment;
                }
            case 10:
                {
                    IssueArgs issueArgs = (IssueArgs) this.target;
                    Fragment fragment = new IssueFragment();
                    fragment.setArguments(e.f_2.b(new Pair<>("issue_scope_arg", issueArgs)));
                    return fragment;
                }
            default:
                {
                    // Kind 11 and any other unlisted kind land here; only kind 11 holds
                    // SourceDetailsArgs, and any other non-null target fails this cast.
                    SourceDetailsArgs sourceDetailsArgs = (SourceDetailsArgs) this.target;
                    Fragment fragment = new SourceDetailsFragment();
                    fragment.setArguments(e.f_2.b(new Pair<>("source_details_args", sourceDetailsArgs)));
                    return fragment;
                }
        }
    }

    @Override
    public Object g(Object str, Object user, Object mentionedUser) {
        // Valid only for kind 2 instances, although g never checks kind.
        kotlin.text.MatchResult match = (kotlin.text.MatchResult) this.target;
        String comment = (String) str;
        User current = (User) user;
        User mentioned = (User) mentionedUser;
        // A mention of the current user gets a distinct marker
        String mentionTemplate = x7.e_2.b(mentioned.getUuid(), current.getUuid()) ? "@@@%s@@@" : "@@%s@@";
        // The text the regex matched, read from the stored MatchResult, is the span passed on with
        // the built mention.
        String value = match.getValue();
        // Arrays.copyOf only copies the one-element argument array, so the single %s is filled: if
        // that text were abc, the mention is @@abc@@, or @@@abc@@@ when x7.e_2.b returns true for
        // the two uuids.
        String mention = String.format(mentionTemplate, Arrays.copyOf(new Object[]{x7.e_2.m("\\@", mentioned.getDisplayName())}, 1));
        // The comment, the matched text and the mention go to be.k_2.G with false and 4, and its
        // result is what g returns.
        return be.k_2.G(comment, value, mention, false, 4);
    }

    /**
     * Only a kind 16 instance can run this: MainFragment's bottom navigation shows the tab of the
     * item selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainFragment fragment = (MainFragment) this.target;
        int id = item.getItemId();
        // Each of the three menu ids maps to a fixed tab tag string that is passed to showTab.
        if (id == R.id.activity) {
            fragment.showTab("ActivityTabFragment");
        } else if (id == R.id.workspaces) {
            fragment.showTab("WorkspacesTabFragment");
        } else if (id == R.id.account) {
            fragment.showTab("AccountTabFragment");
        } else {
            // Any other id leaves the tabs as they are and returns false to report the item as not
            // handled.
            return false;
        }
        return true;
    }
}
