package app.media;

/** Stand-in: media library (ads SDK) BinarySearchSeeker.TimestampSeeker interface. */
public interface TimestampSeeker {
}
