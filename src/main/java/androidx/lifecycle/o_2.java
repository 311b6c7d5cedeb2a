// Stands for io.noties.markwon.RenderProps: carries the real render properties a span factory is
// given.
package androidx.lifecycle;

import io.noties.markwon.RenderProps;

public final class o_2 {

    public final RenderProps props;

    public o_2(RenderProps props) {
        this.props = props;
    }
}
