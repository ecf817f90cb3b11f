package app.media;

/** Stand-in: media library (ads SDK) VorbisUtil.Mode (declaration only). */
public final class SectionSlot {
}
