/*
 * Static byte helpers for checking offset and count bounds, rethrowing any throwable without
 * declaring it, comparing byte ranges, and reversing byte order for int, long and short values.
 * The methods are independent and share no state beyond the UTF_8 constant.
 */
package app.bytes;

import java.nio.charset.Charset;

public final class ByteUtils {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  //////////////////////////////////////////////////////////////////////////////////////////////////

  public static void checkOffsetAndCount(long size, long offset, long byteCount) {
    // OR-ing offset and byteCount gives a negative result if either one is negative. Testing size
    // - offset instead of offset + byteCount avoids overflow. Example: size=10, offset=8,
    // byteCount=3 gives 2 < 3, so it throws.
    if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException(
          String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
    }
  }

  /**
   * Throws {@code e} without requiring callers to catch any checked exception type it may have.
   */
  @SuppressWarnings({"unchecked,unused"})
  public static <E extends Throwable> void sneakyRethrow(Throwable e) throws E {
    throw (E) e;
  }

  /**
   * Rethrows {@code e} without declaring its checked exception type.
   */
  public static void rethrow(Throwable e) {
    sneakyRethrow(e);
    // This is never reached because sneakyRethrow always throws; it only lets the compiler treat
    // the method as ending abruptly.
    throw null;
  }

  public static boolean rangeEquals(byte[] segment, int segmentPos, byte[] bytes, int bytesPos,
      int byteCount) {
    for (int i = 0; i < byteCount; i++) {
      // There is no bounds check, so an index past either array throws
      // ArrayIndexOutOfBoundsException. A byteCount of zero or less returns true.
      if (segment[i + segmentPos] != bytes[i + bytesPos]) return false;
    }
    return true;
  }

  public static int reverseBytes(int i) {
    // Example: 0x11223344 becomes 0x44332211. The unsigned shifts stop the top byte's sign bit
    // from spreading.
    return ((i & 0xff000000) >>> 24)
        | ((i & 0x00ff0000) >>> 8)
        | ((i & 0x0000ff00) << 8)
        | ((i & 0x000000ff) << 24);
  }

  public static long reverseBytes(long v) {
    return ((v & 0xff00000000000000L) >>> 56)
        | ((v & 0x00ff000000000000L) >>> 40)
        | ((v & 0x0000ff0000000000L) >>> 24)
        | ((v & 0x000000ff00000000L) >>> 8)
        | ((v & 0x00000000ff000000L) << 8)
        | ((v & 0x0000000000ff0000L) << 24)
        | ((v & 0x000000000000ff00L) << 40)
        | ((v & 0x00000000000000ffL) << 56);
  }

  public static short reverseBytes(short s) {
    // Masking removes sign extension, so 0x8001 stays 0x8001 and then swaps to 0x0180.
    int i = s & 0xffff;
    int reversed = ((i & 0xff00) >>> 8)
        | ((i & 0x00ff) << 8);
    return (short) reversed;
  }
}
