package ka;

import android.database.Cursor;

/**
 * Stand-in for Firestore's row callbacks of the garbage collector: with a target cache it hands
 * each target's last listen sequence number to the consumer; with the LRU delegate it removes each
 * orphaned document and counts it.
 */
public final class d0_2 {
    /** Field number of last_listen_sequence_number in Firestore's stored Target message. */
    private static final int SEQUENCE_NUMBER_FIELD = 4;

    private final n0_2 targetCache;
    private final m_2 consumer;
    private final e0_2 delegate;
    private final int[] removed;

    public d0_2(n0_2 targetCache, m_2 consumer) {
        this.targetCache = targetCache;
        this.consumer = consumer;
        this.delegate = null;
        this.removed = null;
    }

    public d0_2(e0_2 delegate, int[] removed) {
        this.targetCache = null;
        this.consumer = null;
        this.delegate = delegate;
        this.removed = removed;
    }

    public void a(Cursor row) {
        if (delegate == null) {
            consumer.a(readVarintField(row.getBlob(0), SEQUENCE_NUMBER_FIELD));
            return;
        }
        String path = row.getString(0);
        delegate.n.k.execSQL("DELETE FROM target_documents WHERE path = ? AND target_id = 0", new Object[]{path});
        delegate.n.k.execSQL("DELETE FROM remote_documents WHERE path = ?", new Object[]{path});
        removed[0]++;
    }

    /** The value of a varint field of a protobuf message, 0 when absent. */
    private static long readVarintField(byte[] message, int field) {
        int[] position = {0};
        while (position[0] < message.length) {
            long tag = readVarint(message, position);
            int wireType = (int) (tag & 7);
            if (wireType == 0) {
                long value = readVarint(message, position);
                if (tag >>> 3 == field) {
                    return value;
                }
            } else if (wireType == 1) {
                position[0] += 8;
            } else if (wireType == 2) {
                long length = readVarint(message, position);
                position[0] += (int) length;
            } else if (wireType == 5) {
                position[0] += 4;
            } else {
                throw new IllegalArgumentException("Unsupported wire type " + wireType);
            }
        }
        return 0;
    }

    private static long readVarint(byte[] message, int[] position) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = message[position[0]++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }
}
