package versions;

/** Stand-in for Firebase's LibraryVersionComponent. */
public final class VersionComponent {
    private VersionComponent() {
    }

    /** Reads a version or platform value from the given context (VersionExtractor). */
    public interface Extractor<T> {
        String extract(T context);
    }
}
