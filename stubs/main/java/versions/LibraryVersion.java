package versions;

/** Stand-in for Firebase's LibraryVersionComponent, as the minimum-SDK extractor names it. */
public final class LibraryVersion {
    private LibraryVersion() {
    }

    /** A version extractor under another name: extract hands on to getMinSdkVersion. */
    public interface Extractor extends VersionComponent.Extractor<Object> {
        String getMinSdkVersion(Object context);

        @Override
        default String extract(Object context) {
            return getMinSdkVersion(context);
        }
    }
}
