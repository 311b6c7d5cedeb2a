// Stands for the compiler's outlined helper that starts a StringBuilder with the given text.
package android.support.v4.media;

public final class b_2 {

    public static StringBuilder a(String text) {
        return new StringBuilder().append(text);
    }

    private b_2() {
    }
}
