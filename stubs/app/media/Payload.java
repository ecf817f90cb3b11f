package app.media;

/** Stand-in: ads SDK operation payload (declaration only). */
public final class Payload {
}
