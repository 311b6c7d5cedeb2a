package util.io;

/**
 * Stand-in for Glide's com.bumptech.glide.util.Util, whose character table is private there:
 * CHARS, the hex digits it writes digests with. Reading it loads the class, as the pooled stream
 * wrapper does before it makes its pool.
 */
public final class Util {

    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private Util() {
    }
}
