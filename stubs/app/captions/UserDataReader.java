package app.captions;

import java.util.List;

/** Stand-in: media library (ads SDK) UserDataReader (declaration only). */
public final class UserDataReader {
    public UserDataReader(List closedCaptionFormats) {
    }
}
