package app.media;

/** Stand-in: ads SDK feature flags (declaration only). */
public final class Flags {
    public static final Flag PENDING_QUEUE_CHECK = new Flag();
}
