package app.media;

import java.util.List;

/** Stand-in: media library (ads SDK) SeiReader (declaration only). */
public final class CaptionSeiReader {
    public CaptionSeiReader(List closedCaptionFormats) {
    }
}
