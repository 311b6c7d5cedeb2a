/*
 * Wraps a byte array as a Glide resource whose size is the array length and whose recycle step
 * does nothing.
 */
package app.resource;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {

  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    this.bytes = bytes;

    // Although it runs after the assignment, the check still makes a null array throw from the
    // constructor, so getSize never sees null.
    Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
