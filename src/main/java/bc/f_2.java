// Stands for io.noties.markwon.MarkwonConfiguration (a final class): carries the real configuration
// a span factory is given.
package bc;

import io.noties.markwon.MarkwonConfiguration;

public final class f_2 {

    public final MarkwonConfiguration configuration;

    public f_2(MarkwonConfiguration configuration) {
        this.configuration = configuration;
    }
}
