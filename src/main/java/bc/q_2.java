// Stands for io.noties.markwon.SpanFactory: implementers write a(), which getSpans hands on to.
package bc;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

public interface q_2 extends SpanFactory {

    Object a(f_2 configuration, androidx.lifecycle.o_2 props);

    @Override
    default Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        return a(new f_2(configuration), new androidx.lifecycle.o_2(props));
    }
}
