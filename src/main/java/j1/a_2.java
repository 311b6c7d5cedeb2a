// Stands for androidx.tracing.Trace: a tells whether system tracing is on, handed on to it.
package j1;

import androidx.tracing.Trace;

public final class a_2 {

    private a_2() {
    }

    public static boolean a() {
        return Trace.isEnabled();
    }
}
