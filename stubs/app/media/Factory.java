package app.media;

/** Stand-in: media library (ads SDK) Supplier of player parts (declaration only). */
public interface Factory {
}
