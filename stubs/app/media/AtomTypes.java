package app.media;

/** Stand-in: media library (ads SDK) mp4 box types. */
public final class AtomTypes {
    public static final int CONTAINER = TagUtils.toInt("moov");
    public static final int MOVIE_FRAGMENT = TagUtils.toInt("moof");
    public static final int MOVIE_EXTENDS = TagUtils.toInt("mvex");
    public static final int FILE_TYPE = TagUtils.toInt("ftyp");
}
