package ka;

import com.google.firebase.database.collection.c_2;

import java.util.Map;

/**
 * Stand-in for Firestore's LocalDocumentsView: a the remote document cache. The stand-in keeps no
 * pending local writes, so the local view of documents is the remote one, sorted by key.
 */
public final class f_2 {
    public final i_2.RemoteDocumentCache a;

    f_2(i_2.RemoteDocumentCache remoteDocuments) {
        this.a = remoteDocuments;
    }

    /** The local view of the documents (getLocalViewOfDocuments). */
    public c_2<la.g_2, la.j_2> e(Map<la.g_2, la.j_2> documents) {
        return new c_2<>(documents);
    }
}
