// Stands for com.bumptech.glide.util.ByteBufferUtil: b writes a buffer to a file, handed on to it.
package h5;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class a_2 {

    private a_2() {
    }

    public static void b(ByteBuffer buffer, File file) throws IOException {
        ByteBufferUtil.toFile(buffer, file);
    }
}
