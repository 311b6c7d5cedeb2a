/*
 * Same shape as BranchesFetcher, but for tags. h casts its three arguments to strings in order and
 * forwards them. Unlike BranchesFetcher, invoke calls getTags on the repository's api field
 * directly and returns that Single.
 */
package app.commits;

import io.reactivex.rxjava3.core.Single;

import repository.BranchRepository;

public final class TagsFetcher extends td.i_2 implements sd.q_2 {
    public TagsFetcher(Object receiver) {
        super(3, receiver, BranchRepository.class, "getTags", "getTags(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lio/reactivex/rxjava3/core/Single;", 0);
    }

    @Override
    public Object h(Object o, Object o1, Object o2) {
        return this.invoke((String) o, (String) o1, (String) o2);
    }

    public final Single invoke(String workspace, String repository, String currentBranch) {
        BranchRepository branchRepository = (BranchRepository) this.receiver;
        return branchRepository.api.getTags(workspace, repository, currentBranch);
    }
}
