package app.media;

/** Stand-in: media library (ads SDK) MediaSourceEventListener.EventDispatcher state (declaration only). */
public final class Event {
    public int code;
    public Object playlistInfo;
}
