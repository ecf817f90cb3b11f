package app.media;

/** Stand-in: media library (ads SDK) Assertions. */
public final class Checks {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** The same check under the name AppComponentImpl calls. */
    public static <T> T notNull(T reference) {
        return checkNotNull(reference);
    }
}
