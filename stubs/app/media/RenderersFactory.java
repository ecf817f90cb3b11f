package app.media;

/** Stand-in: media library (ads SDK) RenderersFactory (declaration only). */
public interface RenderersFactory {
}
