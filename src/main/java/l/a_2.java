package l;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * androidx.arch.core's ArchTaskExecutor under its shrunk name; c is its I/O thread executor.
 */
public final class a_2 {
    public static final Executor c = ArchTaskExecutor.getIOThreadExecutor();

    private a_2() {
    }
}
