/*
 * Compresses a decoded bitmap resource to JPEG at quality 100 and returns the bytes wrapped in a
 * byte-array resource.
 */
package image.encode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import app.resource.ByteArrayResource;
import image.encode.c_2;

public class BitmapJpegEncoder implements c_2<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> source, Options options) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        source.get().compress(format, quality, baos);
        // Recycling comes after compression because the bitmap must still be readable while
        // compress writes it.
        source.recycle();
        return new ByteArrayResource(baos.toByteArray());
    }

}
