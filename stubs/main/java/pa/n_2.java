package pa;

/** Stand-in for Firestore's Supplier. */
public interface n_2 {
    Object get();
}
