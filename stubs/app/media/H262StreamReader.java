package app.media;

import app.captions.UserDataReader;

/** Stand-in: media library (ads SDK) H262Reader (declaration only). */
public final class H262StreamReader extends ElementaryStreamReader {
    public H262StreamReader(UserDataReader userDataReader) {
    }
}
