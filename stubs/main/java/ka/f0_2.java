package ka;

import android.database.Cursor;
import android.util.SparseArray;

/**
 * Stand-in for Firestore's target-removal row callback: removes each target (column 0 its id) that
 * is not active, with its documents, and counts it.
 */
public final class f0_2 {
    private final n0_2 targetCache;
    private final SparseArray<q0_2> activeTargets;
    private final int[] removed;

    public f0_2(n0_2 targetCache, SparseArray<q0_2> activeTargets, int[] removed) {
        this.targetCache = targetCache;
        this.activeTargets = activeTargets;
        this.removed = removed;
    }

    public void a(Cursor row) {
        int targetId = row.getInt(0);
        if (activeTargets.get(targetId) != null) {
            return;
        }
        targetCache.a.k.execSQL("DELETE FROM target_documents WHERE target_id = ?", new Object[]{targetId});
        targetCache.a.k.execSQL("DELETE FROM targets WHERE target_id = ?", new Object[]{targetId});
        targetCache.f--;
        removed[0]++;
    }
}
