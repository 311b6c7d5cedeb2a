// Stands for the compiler's outlined string concatenation (first + second).
package strings;

public final class Concat {

    public static String join(String first, String second) {
        return first + second;
    }

    private Concat() {
    }
}
