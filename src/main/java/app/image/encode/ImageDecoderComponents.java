package app.image.encode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

/**
 * Groups the pools, content resolver and header parsers. The parser list is stored as passed.
 */
public class ImageDecoderComponents {

  /**
   * Kind 0 takes the GIF path in f.
   */
  public static final ImageEncoder DEFAULT_ENCODER = new ImageEncoder(0);

  public final ByteArrayPool byteArrayPool;
  public final o4.b_2 bitmapPool;
  public final ContentResolver contentResolver;
  public final List<ImageHeaderParser> parsers;

  public ImageDecoderComponents(final List<ImageHeaderParser> parsers,
      final ByteArrayPool byteArrayPool, final o4.b_2 bitmapPool,
      final ContentResolver contentResolver) {
    this.byteArrayPool = byteArrayPool;
    this.bitmapPool = bitmapPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }
}
