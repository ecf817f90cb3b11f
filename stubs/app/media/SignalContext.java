package app.media;

/** Stand-in: ads SDK signal context (declaration only). */
public final class SignalContext {
}
