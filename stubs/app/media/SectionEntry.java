package app.media;

/** Stand-in: media library (ads SDK) RendererConfiguration (declaration only). */
public final class SectionEntry {
}
