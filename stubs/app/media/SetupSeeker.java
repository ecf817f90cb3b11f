package app.media;

/** Stand-in: media library (ads SDK) FlacReader.FlacOggSeeker (declaration only). */
public interface SetupSeeker extends Seeker {
}
