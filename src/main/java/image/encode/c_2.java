// Stands for com.bumptech.glide.load.resource.transcode.ResourceTranscoder: turns a resource of one
// type into a resource of another.
package image.encode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public interface c_2<Z, R> extends ResourceTranscoder<Z, R> {
}
