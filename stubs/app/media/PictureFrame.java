package app.media;

/** Stand-in: media library (ads SDK) PictureFrame metadata entry (declaration only). */
public abstract class PictureFrame implements MetadataEntry {
}
