package q9;

/** Stand-in for the Firestore result a completion lambda hands to its task (type only). */
public final class d0_2 {
}
