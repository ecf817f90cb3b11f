package app.media;

/** Stand-in: media library (ads SDK) ExtractorOutput interface, implemented by the caller. */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
