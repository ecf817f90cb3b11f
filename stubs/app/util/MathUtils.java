package app.util;

/** Stand-in: ads SDK outlined hash step: (a + s.hashCode()) * m. */
public final class MathUtils {
    public static int mixHash(int a, int m, String s) {
        return (a + s.hashCode()) * m;
    }
}
