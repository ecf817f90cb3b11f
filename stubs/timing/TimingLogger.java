package timing;

/**
 * Declaration standing for ML Kit's internal timing logger (ML Kit is not served here): a labelled
 * timer that records a start timestamp. It keeps only the last value.
 */
public final class TimingLogger {
    public final String label;
    public long lastTimestamp;

    private TimingLogger(String label) {
        this.label = label;
    }

    public static TimingLogger forLabel(String label) {
        return new TimingLogger(label);
    }

    public void record(long timestamp) {
        lastTimestamp = timestamp;
    }
}
