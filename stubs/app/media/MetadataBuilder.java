package app.media;

/** Stand-in: media library (ads SDK) MediaMetadata.Builder (declaration only). */
public final class MetadataBuilder {
    public void setArtwork(int pictureType, byte[] artworkData) {
    }
}
