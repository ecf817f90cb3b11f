/*
 * Hashes a string's UTF-8 bytes and keeps only the leading bits of the digest, right-aligned in
 * the fewest whole bytes.
 */
package app.media;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Digest truncated to a number of bits.
 */
public final class TruncatedDigest extends DigestBase {

  public MessageDigest digest;
  public final int len;
  public final int bits;

  public TruncatedDigest(int bits) {
    super(1, false);
    // Bytes needed to hold bits, rounded up: 12 bits gives 1 + 1 = 2.
    this.len = ((bits >> 3) + ((bits & 7) > 0 ? 1 : 0));
    this.bits = bits;
  }

  public final byte[] computeTruncatedDigest(String input) {
    synchronized (lock) {
      digest = createDigest();
      if (digest == null) {
        // Returns an empty array when no digest can be created.
        return new byte[0];
      }
      digest.reset();

      // Pass the input data.
      digest.update(input.getBytes(Charset.forName("UTF-8")));

      // Compute the digest.
      byte[] truncatedDigest = digest.digest();
      int length = truncatedDigest.length > len ? len : truncatedDigest.length;
      byte[] tmp = new byte[length];
      System.arraycopy(truncatedDigest, 0, tmp, 0, length);
      truncatedDigest = tmp;
      // For a partial last byte, packs the kept bytes big-endian into a long and shifts out the
      // extra low bits. With 12 bits, bytes AB CD become 0xABCD, shifted right by 4 to 0x0ABC, and
      // stored as 0A BC.
      if ((bits & 7) > 0) {
        /* Shift right so that only the requested number of bits remain. */
        int i;
        long l = 0L;
        for (i = 0; i < truncatedDigest.length; i++) {
          if (i > 0) {
            l = l << 8;
          }
          l += truncatedDigest[i] & 0xFF;
        }
        l = l >>> 8 - (bits & 7);
        for (i = len - 1; i >= 0; i--) {
          truncatedDigest[i] = (byte) (l & 0xFF);
          l = l >>> 8;
        }
      }
      return truncatedDigest;
    }
  }

}
