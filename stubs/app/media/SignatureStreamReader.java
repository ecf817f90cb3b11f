package app.media;

import java.nio.charset.StandardCharsets;

/** Stand-in: media library (ads SDK) Ogg OpusReader (declaration only). */
public final class SignatureStreamReader extends StreamReader {
    public static final byte[] SIGNATURE = "OpusHead".getBytes(StandardCharsets.US_ASCII);

    public static boolean matchesSignature(ParsableByteArray packet, byte[] signature) {
        throw new UnsupportedOperationException();
    }
}
