// Stands for com.bumptech.glide.load.Encoder: implementers write f(data, file, options), which
// encode hands on to.
package k4;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

public interface a_2<T> extends Encoder<T> {

    boolean f(T data, File file, Options options);

    @Override
    default boolean encode(T data, File file, Options options) {
        return f(data, file, options);
    }
}
