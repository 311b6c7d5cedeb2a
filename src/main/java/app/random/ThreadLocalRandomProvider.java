/*
 * Returns the calling thread's ThreadLocalRandom from b, so each thread draws from its own
 * generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import wd.a_2;
import x7.e_2;

public final class ThreadLocalRandomProvider extends a_2 {
    @Override // wd.a_2
    public Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        e_2.e(current, "ThreadLocalRandom.current()");
        return current;
    }
}
