// Stands for the compiler's outlined string concatenation (first + second).
package app.util;

public final class StringUtils {

    public static String concat(String first, String second) {
        return first + second;
    }

    private StringUtils() {
    }
}
