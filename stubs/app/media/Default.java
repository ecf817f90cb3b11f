package app.media;

/** Stand-in: media library (ads SDK) DefaultLoadControl supplier (declaration only). */
public final class Default implements Factory {
    public static final Default INSTANCE = new Default();
}
