package ka;

/** Stand-in for the collector's lambda that adds each target's sequence number to the buffer. */
public final class m_2 {
    private final n_2.d_2 buffer;

    public m_2(n_2.d_2 buffer, int kind) {
        this.buffer = buffer;
    }

    public void a(long sequenceNumber) {
        buffer.a(sequenceNumber);
    }
}
