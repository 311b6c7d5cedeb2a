/*
 * Orders keys by whole path string, unlike Firestore's segment-by-segment path order.
 */
package la;

/** Stand-in for Firestore's DocumentKey: a document's path, such as "Users/abc". */
public final class g_2 implements Comparable<g_2> {
    public final String path;

    public g_2(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(g_2 other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && path.equals(((g_2) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
