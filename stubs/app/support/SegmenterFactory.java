package app.support;

import app.segmentation.SegmenterOptions;
import segmentation.SegmenterImpl;

/**
 * Stand-in for the ML Kit selfie segmenter (com.google.mlkit:segmentation-selfie), which is not
 * served here. It does not detect a person: its mask is computed in the plainest way, every pixel
 * foreground (confidence 1.0).
 * The client factory (Segmentation.getClient).
 */
public final class SegmenterFactory {
    public static SegmenterImpl create(SegmenterOptions options) {
        return new SegmenterImpl(options);
    }
}
