/*
 * Stand-in for the application-server framework's binary value; written from this project's
 * callers only.
 */
package norvora.util.type;

/**
 * A binary value.
 */
public class Blob {

  /** The bytes. */
  private final byte[] bytes;

  /** Creates an empty value. */
  public Blob() {
    this(new byte[0]);
  }

  /**
   * @param bytes the bytes
   */
  public Blob(final byte[] bytes) {
    this.bytes = bytes.clone();
  }

  /** @return a copy of the bytes */
  public byte[] copyBytes() {
    return bytes.clone();
  }
}
