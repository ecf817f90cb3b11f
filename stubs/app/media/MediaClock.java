package app.media;

/** Stand-in: media library (ads SDK) MediaClock interface, present in the code under two sets of member names. */
public interface MediaClock {
    PlaybackSpeed getPlaybackSpeed();

    long getPositionUs();

    PlaybackSpeed setPlaybackSpeed(PlaybackSpeed speed);

    void setPlaybackRate(PlaybackSpeed rate);

    PlaybackSpeed getPlaybackRate();

    long getCurrentPositionUs();
}
