// Stands for the compiler's outlined string concatenation: a builder holding the two parts.
package text;

public final class StringConcat {

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    private StringConcat() {
    }
}
