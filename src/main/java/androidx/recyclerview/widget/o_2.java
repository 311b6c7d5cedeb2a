// Stands for androidx.recyclerview.widget.DiffUtil: a(callback) = calculateDiff, d_2 = DiffResult whose a(adapter) = dispatchUpdatesTo.
package androidx.recyclerview.widget;

public final class o_2 {

    /**
     * Computes the whole diff at once in the calling thread and wraps the result, so it can be
     * dispatched later.
     */
    public static d_2 a(DiffUtil.Callback callback) {
        return new d_2(DiffUtil.calculateDiff(callback));
    }

    public static final class d_2 {
        public final DiffUtil.DiffResult result;

        public d_2(DiffUtil.DiffResult result) {
            this.result = result;
        }

        /**
         * Sends the insert, remove, move and change notifications that the diff found to the
         * adapter.
         */
        public void a(RecyclerView.Adapter adapter) {
            result.dispatchUpdatesTo(adapter);
        }
    }

    private o_2() {
    }
}
