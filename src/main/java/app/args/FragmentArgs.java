package app.args;

import androidx.fragment.app.Fragment;

/**
 * Reads a fragment's argument: the value its screen stored under the key (a Parcelable args
 * class, a list, ...). Throws IllegalStateException when the fragment has no arguments.
 */
public final class FragmentArgs {

    private FragmentArgs() {
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T> T getArgument(Fragment fragment, String key) {
        return (T) fragment.requireArguments().get(key);
    }

    public static <T> T argument(Fragment fragment, String key) {
        return getArgument(fragment, key);
    }

    public static <T> T get(Fragment fragment, String key) {
        return getArgument(fragment, key);
    }
}
