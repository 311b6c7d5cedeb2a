package ka;

import java.util.Collections;
import java.util.PriorityQueue;

/** Stand-in for Firestore's LruGarbageCollector: a its delegate, b its parameters. */
public final class n_2 {
    public final l_2 a;
    public final Params b;

    public n_2(l_2 delegate, Params params) {
        this.a = delegate;
        this.b = params;
    }

    /** The collector's parameters: a the cache size below which nothing is collected, -1 to disable. */
    public static final class Params {
        public final long a;

        public Params(long minBytesThreshold) {
            this.a = minBytesThreshold;
        }
    }

    /** Stand-in for LruGarbageCollector.Results: what one collection did. */
    public static final class c_2 {
        public final boolean hasRun;
        public final int sequenceNumbersCollected;
        public final int targetsRemoved;
        public final int documentsRemoved;

        public c_2(boolean hasRun, int sequenceNumbersCollected, int targetsRemoved, int documentsRemoved) {
            this.hasRun = hasRun;
            this.sequenceNumbersCollected = sequenceNumbersCollected;
            this.targetsRemoved = targetsRemoved;
            this.documentsRemoved = documentsRemoved;
        }
    }

    /**
     * Stand-in for RollingSequenceNumberBuffer: keeps the smallest sequence numbers seen, at most
     * the given count; a.peek() is the largest of them.
     */
    public static final class d_2 {
        public final PriorityQueue<Long> a;
        private final int maxElements;

        public d_2(int maxElements) {
            this.maxElements = maxElements;
            this.a = new PriorityQueue<>(maxElements, Collections.reverseOrder());
        }

        /** Adds a sequence number (addElement). */
        public void a(long sequenceNumber) {
            if (a.size() < maxElements) {
                a.add(sequenceNumber);
            } else if (sequenceNumber < a.peek()) {
                a.poll();
                a.add(sequenceNumber);
            }
        }
    }
}
