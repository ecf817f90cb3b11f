package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): an error with a code. Only the members the code uses.
 */
public class V4 extends Exception {
    public final int code;

    public V4(String message, int code) {
        super(message);
        this.code = code;
    }
}
