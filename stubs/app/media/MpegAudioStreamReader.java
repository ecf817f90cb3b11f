package app.media;

/** Stand-in: media library (ads SDK) MpegAudioReader (declaration only). */
public final class MpegAudioStreamReader extends ElementaryStreamReader {
    public MpegAudioStreamReader(String language) {
    }
}
