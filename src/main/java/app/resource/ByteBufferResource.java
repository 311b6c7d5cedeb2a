/*
 * Lets Glide reread a ByteBuffer by moving its position back to zero before handing it out; the
 * nested factory builds one rewinder per buffer.
 */
package app.resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

public class ByteBufferResource implements DataRewinder {

  public final ByteBuffer buffer;

  public ByteBufferResource(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public Object rewindAndGet() {
    // Cast keeps the call bound to Buffer.position on every runtime
    ((Buffer) buffer).position(0);
    // Only the position is reset; the limit is left as it was, so reading stops at that limit.
    return buffer;
  }

  @Override
  public void cleanup() {

  }

  public static class ByteBufferResourceFactory implements DataRewinder.Factory {
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    public DataRewinder build(Object data) {
      // Data that is not a ByteBuffer throws ClassCastException here.
      ByteBuffer buffer = (ByteBuffer) data;
      return new ByteBufferResource(buffer);
    }
  }
}
