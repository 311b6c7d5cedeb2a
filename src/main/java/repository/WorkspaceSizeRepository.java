package repository;

import app.bitbucket.api.BitbucketService;
import app.data.dao.WorkspaceSizeDao;
import app.storage.AppRunStore;
import app.storage.SecureAccountStore;

import com.lanvora.bitbuckler.model.entity.WorkspaceSize;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Pair;

/**
 * The cached size of each workspace: its number of repositories, kept in the WorkspaceSize table
 * with the time it was counted. A count is handed out from the table at once, then counted anew by
 * the API (WorkspaceSizeCallback stores it, WorkspaceErrorCallback hands out null on failure).
 */
public final class WorkspaceSizeRepository {

    public final BitbucketService api;

    public final WorkspaceSizeDao workspaceSizeDao;

    public final AppRunStore prefs;

    public final SecureAccountStore encryptedPrefs;

    /**
     * Each (workspace slug, size) as it becomes known; the size is null when a count failed.
     */
    public final PublishSubject<Pair<String, Integer>> workspaceSizes = PublishSubject.create();

    public WorkspaceSizeRepository(BitbucketService api, WorkspaceSizeDao workspaceSizeDao, AppRunStore prefs, SecureAccountStore encryptedPrefs) {
        this.api = api;
        this.workspaceSizeDao = workspaceSizeDao;
        this.prefs = prefs;
        this.encryptedPrefs = encryptedPrefs;
    }

    public final void emitWorkspaceSize(String workspaceSlug, Integer size) {
        workspaceSizes.onNext(new Pair<>(workspaceSlug, size));
    }

    /**
     * Emits the stored size of the workspace (if any), then counts its repositories on the API;
     * failures are logged under screenName.
     */
    public final Disposable loadWorkspaceSize(String workspaceSlug, String screenName) {
        return Observable.fromCallable(() -> {
                    WorkspaceSize cached = workspaceSizeDao.getWorkspaceSize(workspaceSlug);
                    if (cached != null) {
                        emitWorkspaceSize(workspaceSlug, cached.getSize());
                    }
                    return workspaceSlug;
                })
                .flatMapSingle(slug -> api.getRepositories(slug, null, null, null))
                .subscribeOn(Schedulers.io())
                .subscribe(new WorkspaceSizeCallback(workspaceSlug, this), new WorkspaceErrorCallback(screenName, this, workspaceSlug));
    }
}
