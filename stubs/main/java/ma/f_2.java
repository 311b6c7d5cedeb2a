package ma;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for Firestore's MutationBatch: d its writes. */
public final class f_2 {
    public final List<e_2> d;

    public f_2(List<e_2> mutations) {
        this.d = mutations;
    }

    /** The keys of the documents the batch writes (getKeys). */
    public Set<la.g_2> b() {
        Set<la.g_2> keys = new HashSet<>();
        for (e_2 mutation : d) {
            keys.add(mutation.a);
        }
        return keys;
    }
}
