package app.media;

/** Stand-in: ads SDK queued operation (declaration only). */
public final class Operation {
    public Payload payload;
}
