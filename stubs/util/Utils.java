package util;

/**
 * Stand-in for a string helper outlined by the shrinker in the datatransport code that
 * PriorityMapping copies: the text followed by the number.
 */
public final class Utils {
    private Utils() {
    }

    public static String appendNumber(int number, String text) {
        return text + number;
    }
}
