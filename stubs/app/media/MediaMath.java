package app.media;

/** Stand-in: media library (ads SDK) Util.scaleLargeTimestamp. */
public final class MediaMath {
    public static long scaleTimestamp(long timestamp, long multiplier, long divisor) {
        return timestamp / divisor * multiplier + timestamp % divisor * multiplier / divisor;
    }
}
