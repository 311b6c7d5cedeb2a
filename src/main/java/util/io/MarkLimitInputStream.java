package util.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that limits the number of bytes that can be read after setting a mark.
 *
 * @see InputStream#mark(int)
 */
public class MarkLimitInputStream extends FilterInputStream {

    /** Number of bytes that can still be read before the mark is invalidated. */
    public int markLimit = Integer.MIN_VALUE;

    /**
     * Ensures that {@link #mark(int)} calls restrict the number of bytes that can be read
     * until the mark is invalidated. A reset call removes the limit.
     *
     * <p>Note that the underlying stream may internally impose another limit.
     *
     * @param is an InputStream to read from.
     */
    public MarkLimitInputStream(InputStream is) {
        super(is);
    }

    /**
     * Return the minimum value of super.available() or remaining mark limit if it has been set.
     */
    @Override
    public int available() throws IOException {
        if (markLimit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            // After mark(10) and 4 bytes read, at most 6 is reported.
            return Math.min(markLimit, super.available());
        }
    }

    public final long clampToLimit(long byteCount) {
        // Once the limit is used up, reads report end of stream and skip reports 0.
        if (markLimit == 0) {
            return -1;
        }

        // Integer.MIN_VALUE means that no mark limit is set.
        if ((markLimit != Integer.MIN_VALUE) && (byteCount > markLimit)) {
            // For example, a limit of 6 and a request of 100 gives 6.
            byteCount = markLimit;
        }
        return byteCount;
    }

    public final void consume(long bytesRead) {
        // bytesRead is -1 when the end of the stream has been reached.
        if (markLimit != Integer.MIN_VALUE && bytesRead != -1) {
            markLimit -= bytesRead;
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        // The limit applies only to reads made through this wrapper.
        markLimit = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consume(1);
        return result;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // The cast cannot lose bits, because the result is -1 or at most the original int.
        byteCount = (int) clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        }
        int bytesRead = super.read(buffer, byteOffset, byteCount);
        consume(bytesRead);
        return bytesRead;
    }

    /**
     * @see InputStream#reset()
     */
    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToLimit(byteCount);
        if (byteCount == -1) {
            return 0L;
        }
        // Only the bytes actually skipped are deducted from the limit.
        long bytesSkipped = super.skip(byteCount);
        consume(bytesSkipped);
        return bytesSkipped;
    }
}
