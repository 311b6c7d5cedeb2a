/*
 * Holds a list of Glide image header parsers, the array and bitmap pools, and a ContentResolver
 * together in one object whose references cannot be reassigned. The parser list is stored as
 * passed, not copied. DEFAULT_ENCODER is an ImageEncoder with kind 0, so its f takes the GIF path.
 */
package app.image.encode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.util.List;

public class ImageDecoderComponents {

  public static final ImageEncoder DEFAULT_ENCODER = new ImageEncoder(0);

  public final ArrayPool byteArrayPool;
  public final BitmapPool bitmapPool;
  public final ContentResolver contentResolver;
  public final List<ImageHeaderParser> parsers;

  public ImageDecoderComponents(final List<ImageHeaderParser> parsers,
      final ArrayPool byteArrayPool, final BitmapPool bitmapPool,
      final ContentResolver contentResolver) {
    this.byteArrayPool = byteArrayPool;
    this.bitmapPool = bitmapPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }
}
