// Stands for com.bumptech.glide.load.ResourceEncoder: an encoder of a resource's data that tells
// how it is cached.
package k4;

import com.bumptech.glide.load.ResourceEncoder;

public interface g_2<T> extends ResourceEncoder<T> {
}
