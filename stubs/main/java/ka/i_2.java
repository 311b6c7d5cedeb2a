package ka;

import android.util.SparseArray;

import java.util.Map;

/**
 * Stand-in for Firestore's LocalStore: i the active targets by id, c the mutation queue, d the
 * remote document cache, e the local documents view.
 */
public final class i_2 {
    /** Stand-in for Firestore's MutationQueue. */
    public interface MutationQueue {
        /** Marks the batch acknowledged and keeps the stream token (acknowledgeBatch). */
        void e(ma.f_2 batch, com.google.protobuf.g_2 streamToken);

        /** Removes the batch (removeMutationBatch). */
        void b(ma.f_2 batch);

        /** Checks the queue is consistent (performConsistencyCheck). */
        void a();
    }

    /** Stand-in for Firestore's RemoteDocumentCache. */
    public interface RemoteDocumentCache {
        /** The document under key (get). */
        la.j_2 a(la.g_2 key);

        /** Stores the document as read at readTime (add). */
        void c(la.j_2 document, la.n_2 readTime);

        /** The documents under the keys (getAll). */
        Map<la.g_2, la.j_2> d(Iterable<la.g_2> keys);
    }

    public final SparseArray<q0_2> i = new SparseArray<>();
    public final MutationQueue c;
    public final RemoteDocumentCache d;
    public final f_2 e;

    public i_2(MutationQueue mutationQueue, RemoteDocumentCache remoteDocuments) {
        this.c = mutationQueue;
        this.d = remoteDocuments;
        this.e = new f_2(remoteDocuments);
    }
}
