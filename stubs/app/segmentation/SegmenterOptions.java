package app.segmentation;

/**
 * Stand-in for the ML Kit selfie segmenter (com.google.mlkit:segmentation-selfie), which is not
 * served here. It does not detect a person: its mask is computed in the plainest way, every pixel
 * foreground (confidence 1.0).
 * The built options.
 */
public class SegmenterOptions {
    public final int detectorMode;

    public SegmenterOptions(SegmenterOptionsBuilder builder) {
        this.detectorMode = builder.detectorMode;
    }
}
