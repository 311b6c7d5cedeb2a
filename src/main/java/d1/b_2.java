package d1;

/**
 * security-crypto's MasterKeys under its shrunk name; a is the key size it asks for, in bits.
 */
public final class b_2 {
    public static final int a = 256;

    private b_2() {
    }
}
