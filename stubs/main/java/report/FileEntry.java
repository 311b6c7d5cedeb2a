package report;

/** Stand-in for a file of a Crashlytics report (its name and contents). */
public final class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
