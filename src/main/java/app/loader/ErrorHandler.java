/*
 * Failure callback that passes the Throwable to onError of whatever state the loader is in when
 * the error arrives.
 */
package app.loader;

import jd.m_2;
import sd.l_2;
import td.j_2;

public final class ErrorHandler extends j_2 implements l_2 {
    public final DataLoader<EmptyCheckable> loader;

    public ErrorHandler(DataLoader<EmptyCheckable> dataLoader) {
        super(1);
        this.loader = dataLoader;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        x7.e_2.f(th, "it");
        this.loader.state.onError(th);
        return m_2.a;
    }
}
