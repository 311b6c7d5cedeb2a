// Stands for com.bumptech.glide.load.Key: implementers write b(digest), which updateDiskCacheKey
// hands on to; a is the key's charset.
package k4;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface c_2 extends Key {

    Charset a = CHARSET;

    void b(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        b(messageDigest);
    }
}
