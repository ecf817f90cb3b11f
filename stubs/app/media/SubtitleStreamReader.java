package app.media;

import java.util.List;

/** Stand-in: media library (ads SDK) DvbSubtitleReader (declaration only). */
public final class SubtitleStreamReader extends ElementaryStreamReader {
    public SubtitleStreamReader(List subtitleInfos) {
    }
}
