// Stands for a string-joining helper the build outlined: a appends both strings to the builder and
// returns its text.
package androidx.activity;

public final class d_2 {

    private d_2() {
    }

    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
