package app.media;

/** Stand-in: media library (ads SDK) H264Reader (declaration only). */
public final class AvcStreamReader extends ElementaryStreamReader {
    public AvcStreamReader(CaptionSeiReader seiReader) {
    }
}
