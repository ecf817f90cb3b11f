package app.media;

/** Stand-in: media library (ads SDK) VorbisUtil.CommentHeader (declaration only). */
public final class CommentHeader {
    public String[] comments;
}
