/*
 * Mapper that the presenter uses for three loading steps, chosen by kind. Kind 0 maps a Repository
 * to a fetch of the record for its main branch. Kind 1 maps a page of commits to the contents of
 * README.md at the first commit's hash. Any other kind saves a RecentRepository, trims the recent
 * list and emits the store. Each step reads the presenter's slugs and repositories when it runs,
 * not when the mapper is built.
 */
package app.repository.details;

import com.lanvora.bitbuckler.model.datasource.api.bit.response.PagedResponse;
import com.lanvora.bitbuckler.model.entity.repository.Commit;
import com.lanvora.bitbuckler.model.entity.repository.RecentRepository;
import com.lanvora.bitbuckler.model.entity.repository.Repository;
import com.lanvora.bitbuckler.ui.screen.repository.details.RepositoryDetailsPresenter;

import repository.RecentRepositoryStore;

import lists.ListHelpers;

import mapping.Mapper;

import singles.ValueSingle;

public final class PresenterLoadFunction implements Mapper {
    /**
     * Step selector: 0 is the branch fetch, 1 is the readme fetch, and anything else is the
     * recent-repository save.
     */
    public final int kind;

    public final RepositoryDetailsPresenter presenter;

    @Override
    public final Object transform(Object obj) {
        switch (kind) {
            case 0: {
                RepositoryDetailsPresenter this$0 = presenter;
                Repository repository = (Repository) obj;
                // Without a main branch the step fails with IllegalArgumentException; this also
                // prevents the getName call below from running on null.
                if (repository.getMainBranch() == null) {
                    throw new IllegalArgumentException();
                }
                return RecentRepositoryStore.fetchBranchRepository(
                    this$0.repoRepository,
                    this$0.slugs.getWorkspace(), this$0.slugs.getRepository(), repository.getMainBranch().getName(), null, 8
                );
            }
            case 1: {
                RepositoryDetailsPresenter this$0 = presenter;
                PagedResponse it = (PagedResponse) obj;
                // Only the first commit of the page is used, and its hash pins the readme version.
                // For example, a page whose first value has hash h requests README.md at h.
                return this$0.sourceRepository.getFileContent(
                    this$0.slugs.getWorkspace(),
                    this$0.slugs.getRepository(), ((Commit) ListHelpers.first(it.getValues())).getHash(),
                    "README.md"
                );
            }
            default: {
                RepositoryDetailsPresenter this$0 = presenter;
                RecentRepository it2 = (RecentRepository) obj;
                RecentRepositoryStore store = this$0.repoRepository;
                // Stores the opened repository, then tidies the recent list
                store.recentRepositoryDao.insert(it2);
                // Insert runs before trimming, so the limit applies to the list that already
                // contains the new entry.
                store.recentRepositoryDao.trimToLimit();
                // The result is wrapped in ValueSingle, so the caller gets a Single that emits the
                // store itself.
                return new ValueSingle<>(store);
            }
        }
    }

    public PresenterLoadFunction(RepositoryDetailsPresenter repositoryDetailsPresenter, int i) {
        this.kind = i;
        this.presenter = repositoryDetailsPresenter;
    }
}
