// Stands for androidx.core.os.BundleKt: b(pairs) is bundleOf.
package e;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class f_2 {

    private f_2() {
    }

    @SafeVarargs
    public static Bundle b(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
