/*
 * Success callback that subscribe creates per request. It unwraps a DataWrapper and passes its
 * value to onData of the loader's current state.
 */
package app.loader;

import jd.m_2;
import sd.l_2;
import td.j_2;

public final class DataHandler extends j_2 implements l_2 {
    public final DataLoader<EmptyCheckable> loader;

    public DataHandler(DataLoader<EmptyCheckable> dataLoader) {
        super(1);
        this.loader = dataLoader;
    }

    @Override
    public Object invoke(Object obj) {
        DataWrapper dataWrapper = (DataWrapper) obj;
        x7.e_2.f(dataWrapper, "it");
        // Reads loader.state when the result arrives, so the state in effect at that moment
        // handles it.
        this.loader.state.onData(dataWrapper.value);
        return m_2.a;
    }
}
