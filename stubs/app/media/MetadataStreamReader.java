package app.media;

/** Stand-in: media library (ads SDK) Id3Reader (declaration only). */
public final class MetadataStreamReader extends ElementaryStreamReader {
}
