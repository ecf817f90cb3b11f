package util;

/** Stand-in for the protobuf runtime's message helper: "a" + first + "b" + second. */
public final class MathUtils {
    private MathUtils() {
    }

    public static String concat(String a, String b, int first, int second) {
        return a + first + b + second;
    }
}
