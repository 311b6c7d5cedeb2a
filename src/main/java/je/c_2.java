package je;

import okhttp3.internal.Util;

/**
 * OkHttp's internal Util under its own name: a is the shared empty byte array.
 */
public final class c_2 {
    private c_2() {
    }

    public static final byte[] a = Util.EMPTY_BYTE_ARRAY;
}
