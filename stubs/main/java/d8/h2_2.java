package d8;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play Core's internal thread factory: n makes the background threads of the
 * single-thread executors it is handed to, each named with a running number.
 */
public final class h2_2 {

    private static final AtomicInteger COUNT = new AtomicInteger();

    public static final ThreadFactory n = runnable -> new Thread(runnable, "PlayCore-" + COUNT.incrementAndGet());

    private h2_2() {
    }
}
