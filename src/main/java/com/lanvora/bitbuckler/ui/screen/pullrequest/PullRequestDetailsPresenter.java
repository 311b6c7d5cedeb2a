/*
 * Drives a pull request's details screen. A DataLoader zips the pull request, the current user and
 * its statuses into a PullRequestItem. Each shown result is kept in item, which getOwnState, the
 * reviewer toggles and onChangesClick read. Actions go through runAction, which shows the
 * full-screen progress and, on success, calls refresh so the loader fetches the pull request
 * again. Action failures are parsed by showActionError for the service's message, while load
 * failures go to the loader's setError and showError callbacks. Commits and changes open as new
 * screens through the router.
 */
package com.lanvora.bitbuckler.ui.screen.pullrequest;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvora.bitbuckler.model.entity.NonFatalError;
import com.lanvora.bitbuckler.model.entity.Slugs;
import com.lanvora.bitbuckler.model.entity.User;
import com.lanvora.bitbuckler.model.entity.args.ChangesArgs;
import com.lanvora.bitbuckler.model.entity.args.ChangesScope;
import com.lanvora.bitbuckler.model.entity.args.CommentScope;
import com.lanvora.bitbuckler.model.entity.args.CommentsArgs;
import com.lanvora.bitbuckler.model.entity.args.PullRequestArgs;
import com.lanvora.bitbuckler.model.entity.error.ErrorMessage;
import com.lanvora.bitbuckler.model.entity.participant.Participant;
import com.lanvora.bitbuckler.model.entity.participant.ParticipantState;
import com.lanvora.bitbuckler.model.entity.pullrequest.PullRequest;
import com.lanvora.bitbuckler.model.entity.pullrequest.action.MergeAction;
import com.lanvora.bitbuckler.model.entity.pullrequest.action.MergeStrategy;
import com.lanvora.bitbuckler.ui.base.BasePresenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.bitbucket.adapter.MultiMapper;
import app.bitbucket.api.BitbucketService;
import app.detail.DetailView;
import app.events.TaskDispatcher;
import app.flow.PullRequestArgsFragmentFactory;
import app.loader.DataLoader;
import app.loader.DataWrapper;
import app.pullrequest.items.PullRequestItem;
import app.ui.tabs.ErrorHandler;
import app.util.AppUtils;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import moxy.InjectViewState;
import n5.n_2;
import repository.ProfileRepository;
import repository.SettingsRepository;
import repository.UserRepository;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Presenter of a pull request's details: loads the pull request with the current user and its
 * builds, runs the reviewer and merge/decline actions, and opens the commits, changes and
 * comments.
 */
@InjectViewState
public final class PullRequestDetailsPresenter extends BasePresenter<DetailView> {
    public final PullRequestArgs args;
    public final FirebaseAnalytics analytics;
    public final Gson gson;
    public final UserRepository userRepository;
    // Loads the pull request and its builds.
    public final SettingsRepository pullRequestRepository;
    // Sends the actions (approve, request changes, merge, decline).
    public final ProfileRepository actionRepository;
    public final DataLoader<PullRequestItem> loader;
    // The pull request's general comments, shown by the comment list screen.
    public final CommentsArgs commentArgs;

    // The last shown data; null until the first load succeeds.
    public PullRequestItem item;

    /**
     * The router goes to BasePresenter, whose router field backPressed and the navigation methods
     * use.
     */
    public PullRequestDetailsPresenter(final n_2 router,
                                       final PullRequestArgs args,
                                       final FirebaseAnalytics analytics,
                                       final Gson gson,
                                       final UserRepository userRepository,
                                       final SettingsRepository pullRequestRepository,
                                       final ProfileRepository actionRepository) {
        super(router, null, 2);
        this.args = args;
        this.analytics = analytics;
        this.gson = gson;
        this.userRepository = userRepository;
        this.pullRequestRepository = pullRequestRepository;
        this.actionRepository = actionRepository;
        // The int id is turned into a String here and in onChangesClick, because CommentsArgs and
        // ChangesArgs take it as text.
        this.commentArgs = new CommentsArgs(new Slugs(args.getWorkspaceSlug(), args.getRepositorySlug()),
                CommentScope.PULL_REQUESTS, String.valueOf(args.getId()));

        // The pull request, the current user and the first page of builds, combined by
        // MultiMapper into one PullRequestItem.
        this.loader = new DataLoader<PullRequestItem>(() -> {
            // The api and args are read inside the lambda, so each call builds a new zipped
            // request. Single.zip emits only after all three requests succeed, and it fails on the
            // first error.
            BitbucketService api = this.pullRequestRepository.api;
            String workspace = this.args.getWorkspaceSlug();
            String repository = this.args.getRepositorySlug();
            int id = this.args.getId();
            @SuppressWarnings("unchecked")
            Single<DataWrapper<PullRequestItem>> data = Single.zip(api.getPullRequest(workspace, repository, id),
                    UserRepository.getUser$default(this.userRepository, false, 1),
                    api.getPullRequestStatuses(workspace, repository, id), MultiMapper.KIND_FOUR);
            return data;
        }, new DataLoader.DataLoaderView<PullRequestItem>() {
            @Override
            public void setLoading(boolean show) {
                getViewState().showEmptyProgress(show);
            }

            @Override
            public void setRefreshing(boolean show) {
                getViewState().showRefreshProgress(show);
            }

            // A pull request is never empty.
            @Override
            public void setEmpty(boolean show) {
            }

            // A 403 shows the no-access error, timeouts and unknown hosts the no-connection
            // error, anything else the unknown error, logged as non-fatal.
            @Override
            public void setError(boolean show, Throwable error) {
                // The 403 check comes before the network cases. Any other HTTP code, such as 404,
                // falls to the unknown error and is logged. A null error skips all three setters
                // and only toggles the error view.
                if (error instanceof HttpException && ((HttpException) error).code() == 403) {
                    getViewState().setHaveNoAccessError(show);
                } else if (error instanceof SocketTimeoutException || error instanceof UnknownHostException) {
                    getViewState().setNoInternetConnectionError(show);
                } else if (error != null) {
                    getViewState().setUnknownError(show);
                    NonFatalError.INSTANCE.log(error, "PullRequestDetails");
                }
                getViewState().showErrorView(show);
            }

            @Override
            public void showError(Throwable error) {
                // Uses showThrowableError, the Throwable form. The view's showError takes the
                // service's message text, as showActionError uses it.
                getViewState().showThrowableError(error);
            }

            @Override
            public void showData(PullRequestItem data) {
                // Stored before the view is told, and only here. After a later refresh fails, item
                // still holds the last successful load.
                item = data;
                getViewState().showData(data);
            }
        });
    }

    @Override
    public void onFirstViewAttach() {
        AppUtils.logScreenView(analytics, "PullRequestDetails");
        // The first load goes through refresh, the same path an action's success takes.
        refresh();
    }

    public final void refresh() {
        loader.state.refresh();
    }

    public final void backPressed() {
        router.exit();
    }

    /**
     * The current user's verdict on this pull request, or null when they gave none.
     */
    public final ParticipantState getOwnState() {
        // Before the first successful load, or when there are no participants, the answer is null.
        // onApproveClick and onRequestChangesClick then send approve and request changes.
        if (item == null || item.pullRequest.getParticipants() == null) {
            return null;
        }
        User account = item.author;
        // Participants are matched to item.author by uuid. For participants [A APPROVED, B
        // CHANGES_REQUESTED] and item.author with B's uuid, the result is CHANGES_REQUESTED. With
        // no uuid match it is null.
        for (Participant participant : item.pullRequest.getParticipants()) {
            if (participant.getUser().getUuid().equals(account.getUuid())) {
                return participant.getState();
            }
        }
        return null;
    }

    // Approves, or takes a given approval back
    public final void onApproveClick() {
        // Only an APPROVED state takes the approval back. Any other state, including null and
        // CHANGES_REQUESTED, sends approve.
        if (getOwnState() == ParticipantState.APPROVED) {
            // Wrapped in checked so that a refused unapprove reaches runAction's error path
            // instead of counting as success.
            runAction(checked(actionRepository.api.unapprovePullRequest(args.getWorkspaceSlug(),
                    args.getRepositorySlug(), args.getId())), "unapprove");
        } else {
            runAction(actionRepository.api.approvePullRequest(args.getWorkspaceSlug(), args.getRepositorySlug(),
                    args.getId()), "approve");
        }
    }

    // Requests changes, or withdraws a given request
    public final void onRequestChangesClick() {
        if (getOwnState() == ParticipantState.CHANGES_REQUESTED) {
            runAction(checked(actionRepository.api.unrequestChanges(args.getWorkspaceSlug(),
                    args.getRepositorySlug(), args.getId())), "withdraw_changes_request");
        } else {
            runAction(actionRepository.api.requestChanges(args.getWorkspaceSlug(), args.getRepositorySlug(),
                    args.getId()), "request_changes");
        }
    }

    public final void onMergeClick() {
        getViewState().showMergeActionDialog();
    }

    // Confirmed in the merge dialog
    public final void merge(String message, boolean closeSourceBranch, MergeStrategy strategy) {
        // The dialog's message, close-source-branch flag and strategy go unchanged into one
        // MergeAction body.
        runAction(actionRepository.api.mergePullRequest(args.getWorkspaceSlug(), args.getRepositorySlug(),
                args.getId(), new MergeAction(message, closeSourceBranch, strategy)), "merge");
    }

    public final void onDeclineClick() {
        getViewState().showConfirmDeclineDialog();
    }

    // Confirmed in the decline dialog
    public final void decline() {
        runAction(actionRepository.api.declinePullRequest(args.getWorkspaceSlug(), args.getRepositorySlug(),
                args.getId()), "decline");
    }

    public final void onBuildsClick() {
        getViewState().showBuildsDialog();
    }

    public final void onBranchesClick() {
        getViewState().showBranchDialog();
    }

    public final void onCommentsClick() {
        getViewState().showComments();
    }

    public final void onCommitsClick() {
        // Opens the commits list for the same args. Nothing is read from item, so this works
        // before the first load.
        n_2.f(router, new o5.e_2(null, new PullRequestArgsFragmentFactory(args, 0), 1), false, 2, null);
    }

    public final void onChangesClick() {
        // Before the first load the title is null, and ChangesPresenter then skips showTitle. The
        // id goes as text, which ChangesPresenter parses back with Integer.parseInt for
        // PULL_REQUEST_CHANGES.
        String title = item != null ? item.pullRequest.getTitle() : null;
        ChangesArgs changesArgs = new ChangesArgs(new Slugs(args.getWorkspaceSlug(), args.getRepositorySlug()),
                ChangesScope.PULL_REQUEST_CHANGES, String.valueOf(args.getId()), title);
        n_2.f(router, new o5.e_2(null, new TaskDispatcher(changesArgs), 1), false, 2, null);
    }

    /**
     * Sends an action behind the full-screen progress; on success the pull request is loaded again
     * so the screen shows its new state, on failure the service's message is shown.
     */
    private void runAction(Single<?> request, String action) {
        // The progress is shown before subscribing and hidden on both paths, so a failed action
        // never leaves it up.
        getViewState().showFullScreenProgress(true);
        subscribe(request, new ErrorHandler() {
            @Override
            public void onError(Throwable error) {
                getViewState().showFullScreenProgress(false);
                showActionError(error);
            }
        }, result -> {
            getViewState().showFullScreenProgress(false);
            // Only successful actions are logged, under names such as merge or unapprove, before
            // the reload starts.
            AppUtils.logPrAction(analytics, action);
            refresh();
            return Unit.INSTANCE;
        });
    }

    // The answers without a parsed body fail here when the service refused the action
    private static Single<Response<Void>> checked(Single<Response<Void>> request) {
        // A Retrofit call typed as Response completes normally on non-2xx codes, so the map turns
        // such a response into an HttpException. A 204 passes through, while a 409 fails with its
        // response kept for showActionError.
        return request.map(response -> {
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response;
        });
    }

    // An error answer carries {"error": {"message": ...}}; its message is shown when it has one
    private void showActionError(Throwable error) {
        if (error instanceof HttpException) {
            Response<?> response = ((HttpException) error).response();
            try {
                // errorBody().string() reads and closes the body. For {"error": {"message": "Not
                // allowed"}} the text Not allowed is shown. A body without an error key, or with a
                // null message, falls through to showThrowableError.
                String body = response != null && response.errorBody() != null ? response.errorBody().string() : null;
                // A body that is not a JSON object, or an error entry that is not an object,
                // throws while parsing and lands in the catch.
                JsonObject json = body != null ? gson.fromJson(body, JsonObject.class) : null;
                if (json != null && json.has("error")) {
                    ErrorMessage message = gson.fromJson(json.get("error"), ErrorMessage.class);
                    if (message != null && message.getMessage() != null) {
                        getViewState().showError(message.getMessage());
                        return;
                    }
                }
            } catch (Exception ignored) {
                // Not the service's error format: shown as the plain error below
            }
        }
        // Non-HTTP failures, such as a timeout, come straight here.
        getViewState().showThrowableError(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loader's state, which this presenter created in its constructor, after the
        // base presenter's teardown.
        loader.state.release();
    }
}
