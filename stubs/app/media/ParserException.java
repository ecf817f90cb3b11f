/*
 * Parse failure reported as an IOException with a cause.
 */
package app.media;

import java.io.IOException;

/** Stand-in: media library (ads SDK) ParserException. */
public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
