package crashmodel;

/**
 * Stand-in for a binary image of a Crashlytics crash event: where a library was loaded, its size,
 * name and optional uuid. The last constructor argument is the unused marker of the generated class
 * and is ignored.
 */
public final class BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid, Object marker) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
