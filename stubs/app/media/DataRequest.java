package app.media;

/** Stand-in: media library (ads SDK) DataSpec / MediaLoadData (declaration only). */
public final class DataRequest {
}
