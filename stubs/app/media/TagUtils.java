package app.media;

/** Stand-in: media library (ads SDK) Util.getIntegerCodeForString. */
public final class TagUtils {
    /** A code of up to four characters as a big-endian int. */
    public static int toInt(String code) {
        int result = 0;
        for (int i = 0; i < code.length(); i++) {
            result = result << 8 | code.charAt(i);
        }
        return result;
    }
}
