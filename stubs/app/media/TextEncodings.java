package app.media;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in: media library (ads SDK) default text charset. */
public final class TextEncodings {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
