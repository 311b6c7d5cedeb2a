package h6;

/**
 * Stand-in for Google Play services' com.google.android.gms.common.internal.Objects
 * (play-services-basement): a, its null-safe equality check (two nulls are equal).
 */
public final class l_2 {

    private l_2() {
    }

    public static boolean a(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
