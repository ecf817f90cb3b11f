package app.media;

/** Stand-in: media library (ads SDK) H265Reader (declaration only). */
public final class HevcStreamReader extends ElementaryStreamReader {
    public HevcStreamReader(CaptionSeiReader seiReader) {
    }
}
