package app.load;

/** Stand-in: media library (ads SDK) MediaSourceEventListener callback (declaration only). */
public interface Callback {
}
