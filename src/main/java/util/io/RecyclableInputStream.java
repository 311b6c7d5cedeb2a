/*
 * Wraps another InputStream and forwards every call to wrapped; read and skip catch IOException,
 * store it in exception and return -1 or 0 instead. release clears both fields and puts the object
 * into the shared POOL, so it can later be given a new stream.
 */
package util.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A wrapper around an InputStream that stores IOExceptions instead of throwing them and can be
 * returned to a shared pool.
 */
public class RecyclableInputStream extends InputStream {
    /**
     * Queue shared by all instances; ArrayDeque is not thread-safe, so access goes through a lock
     * on the queue.
     */
    public static final Queue<RecyclableInputStream> POOL;

    public IOException exception;
    public InputStream wrapped;

    static {
        // reading the field initialises Util before the pool is created
        char[] chars = Util.CHARS;
        POOL = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    public void release() {
        // Cleared before pooling so a reused object starts without the old stream or error.
        exception = null;
        wrapped = null;
        synchronized (RecyclableInputStream.POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public void mark(int limit) {
        wrapped.mark(limit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() {
        // A failed read returns -1 like end of stream, so callers must check exception to tell the
        // two apart.
        int res = -1;
        try {
            res = wrapped.read();
        } catch (IOException e) {
            this.exception = e;
        }
        return res;
    }

    @Override
    public int read(byte[] b) {
        int res = -1;
        try {
            res = wrapped.read(b);
        } catch (IOException e) {
            this.exception = e;
        }
        return res;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        int res = -1;
        try {
            res = wrapped.read(b, off, len);
        } catch (IOException e) {
            this.exception = e;
        }
        return res;
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        // On failure 0 is returned, the same as skipping nothing.
        long res = 0;
        try {
            res = wrapped.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
        }
        return res;
    }

}
