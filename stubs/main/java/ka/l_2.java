package ka;

/** Stand-in for Firestore's LruDelegate: what the LRU garbage collector collects through. */
public interface l_2 {
}
