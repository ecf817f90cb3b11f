package app.media;

/** Stand-in: ads SDK metrics protobuf message (declaration only). */
public final class MetricsProto {
    public static void setTimeUs(MetricsProto message, long value) {
    }

    public static void setDurationUs(MetricsProto message, long value) {
    }

    public static void setReferenceTimeUs(MetricsProto message, long value) {
    }
}
