package app.media;

/** Stand-in: media library (ads SDK) FLAC timestamp seeker (declaration only). */
public final class TimestampSearcher implements TimestampSeeker {
    public TimestampSearcher(StreamInfo streamInfo, int frameStartMarker) {
    }
}
