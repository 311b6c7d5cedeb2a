/*
 * Picks its encoding path from kind. Kind 1 treats the data as a ByteBuffer, and any other kind
 * unwraps a Resource to a GifDrawable and uses a read-only view of its buffer. Both paths pass the
 * bytes and the target file to h5.a_2.b. f returns true only when that call finishes without an
 * IOException, and an IOException yields false instead of being thrown. a builds a new
 * single-thread executor on each call, with h2_2.n as its thread factory.
 */
package app.image.encode;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import d8.h2_2;

import g8.w_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.load.Options;
import k4.g_2;

/**
 * Writes data to a file: a raw {@link ByteBuffer} when {@code kind} is 1, otherwise the source
 * bytes of a GIF resource. Also provides a single-thread executor.
 */
@SuppressWarnings("WeakerAccess")
public class ImageEncoder implements k4.a_2, g_2, w_2 {

  public static ImageEncoder sharedInstance;
  /**
   * 1 selects the ByteBuffer path, and every other value selects the GIF path.
   */
  public final int kind;

  public ImageEncoder(final int kind) {
    this.kind = kind;
  }

  @Override public EncodeStrategy getEncodeStrategy(@NonNull final Options options) {
    return EncodeStrategy.SOURCE;
  }

  @Override public boolean f(@NonNull final Object data, @NonNull final File file,
      @NonNull final Options options) {
    switch (kind) {
      case 1:
        ByteBuffer bytes = (ByteBuffer) data;
        boolean success = false;
        try {
          // This path passes the caller's own buffer, unlike the GIF path, which passes a
          // read-only view.
          h5.a_2.b(bytes, file);
          success = true;
        } catch (final IOException e) {
          Log.isLoggable("ByteBufferEncoder", Log.DEBUG);
        }
        return success;
      default:
        // The data must be a Resource whose get returns a GifDrawable, or the casts throw
        // ClassCastException.
        final GifDrawable drawable = (GifDrawable) ((Resource) data).get();
        success = false;
        try {
          // The read-only view has its own position and limit and rejects writes, so the
          // drawable's buffer is not handed over directly.
          h5.a_2.b(drawable.getBuffer().asReadOnlyBuffer(), file);
          success = true;
        } catch (final IOException e) {
          Log.isLoggable("GifEncoder", Log.WARN);
        }
        return success;
    }
  }

  @Override public Object a() {
    // Each call creates a separate executor, so a caller that needs one shared thread must keep
    // the result.
    ExecutorService service = Executors.newSingleThreadExecutor(h2_2.n);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
