/*
 * Wraps a decoder IllegalStateException in a message that names the codec, and keeps any
 * diagnostic text the platform attached to the cause.
 */
package app.media;

import android.media.MediaCodec;

public class DecoderException extends Exception {

    public final String diagnosticInfo;

    public DecoderException(IllegalStateException cause, CodecInfo codecInfo) {
        // When codecInfo is null, String.valueOf turns the null name into the text "null".
        super("Decoder failed: ".concat(String.valueOf(codecInfo == null ? null : codecInfo.name)), cause);
        // Diagnostic text exists only on API 21 and above when the cause is a
        // MediaCodec.CodecException; otherwise it stays null.
        this.diagnosticInfo = MediaUtil.SDK_INT >= 21 && cause instanceof MediaCodec.CodecException
                ? ((MediaCodec.CodecException) cause).getDiagnosticInfo()
                : null;
    }
}
