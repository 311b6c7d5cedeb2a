package util.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that counts the bytes read and fails when the stream ends before the expected
 * number of bytes has been read.
 */
public final class LengthLimitedInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    /**
     * @param is             an InputStream to read from.
     * @param expectedLength the number of bytes expected from the InputStream.
     */
    public LengthLimitedInputStream(InputStream is, long expectedLength) {
        super(is);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the source has. With 100
        // expected and 40 read, this gives at least 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    public final int updateCount(int count) throws IOException {
        if (count >= 0) {
            bytesRead += count;
        } else if ((expectedLength - bytesRead) > 0) {
            throw new IOException(
                    "Failed to read all expected data"
                            + ", expected: " + expectedLength
                            + ", but read: " + bytesRead);
        }
        return count;
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A single byte counts as 1, and end of stream as -1, so the length check runs.
        updateCount(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] b) throws IOException {
        // Goes through the three-argument read so each byte is counted once.
        return read(b, 0 /*off*/, b.length /*len*/);
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        // A negative result means end of stream and triggers the length check.
        return updateCount(super.read(b, off, len));
    }
}
