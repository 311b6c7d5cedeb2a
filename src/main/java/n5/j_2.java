package n5;

import com.github.terrakok.cicerone.ResultListener;

/**
 * Cicerone's ResultListener as the app implements it, with {@code a} receiving the result.
 */
public interface j_2 extends ResultListener {

    void a(Object data);

    @Override
    default void onResult(Object data) {
        a(data);
    }
}
