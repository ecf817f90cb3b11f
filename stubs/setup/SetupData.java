package setup;

/** Stand-in: media library (ads SDK) Ogg StreamReader.SetupData. */
public final class SetupData {
    /** The Format. */
    public Object target;
    /** A SetupSeeker, or null. */
    public Object payload;
}
