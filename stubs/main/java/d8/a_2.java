package d8;

import java.util.Locale;

/**
 * Stand-in for Play Core's ReviewException: the review flow failed with errorCode (-1: the Play
 * Store is not installed). The second constructor argument is a class id the build merged in; it
 * is not kept.
 */
public final class a_2 extends Exception {
    public final int errorCode;

    public a_2(int errorCode, int classId) {
        super(String.format(Locale.US, "Review Error(%d)", errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
