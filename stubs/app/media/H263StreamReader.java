package app.media;

import app.captions.UserDataReader;

/** Stand-in: media library (ads SDK) H263Reader (declaration only). */
public final class H263StreamReader extends ElementaryStreamReader {
    public H263StreamReader(UserDataReader userDataReader) {
    }
}
