package paths;

/**
 * A file path as the text the diffstat and the comments' anchors name it by.
 */
public final class FilePaths {

    private FilePaths() {
    }

    public static String asString(Object path) {
        return path == null ? null : path.toString();
    }
}
