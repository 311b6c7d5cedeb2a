package image.encode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import k4.e_2;
import n4.w_2;
import app.resource.b_2;
import image.encode.c_2;

public class BitmapJpegEncoder implements c_2<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public w_2<byte[]> i(w_2<Bitmap> source, e_2 options) {
        // JPEG at quality 100 has no alpha channel, so transparency is lost.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        source.get().compress(format, quality, baos);
        // Runs only after compression has finished reading the bitmap.
        source.d();
        return new b_2(baos.toByteArray());
    }

}
