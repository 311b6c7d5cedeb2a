/*
 * Adapts BranchRepository.getBranches to a three-argument callback. h casts its untyped arguments
 * to strings in the order workspace, repository, current branch and forwards them to the
 * repository held as receiver. The returned Single is passed back unchanged, and an argument that
 * is not a String fails with ClassCastException.
 */
package app.commits;

import io.reactivex.rxjava3.core.Single;

import repository.BranchRepository;

public final class BranchesFetcher extends td.i_2 implements sd.q_2 {
    public BranchesFetcher(Object receiver) {
        super(3, receiver, BranchRepository.class, "getBranches", "getBranches(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lio/reactivex/rxjava3/core/Single;", 0);
    }

    @Override
    public Object h(Object o, Object o1, Object o2) {
        return this.invoke((String) o, (String) o1, (String) o2);
    }

    public final Single invoke(String workspace, String repository, String currentBranch) {
        return ((BranchRepository) this.receiver).getBranches(workspace, repository, currentBranch);
    }
}
