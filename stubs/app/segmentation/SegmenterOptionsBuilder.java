package app.segmentation;

/**
 * Stand-in for the ML Kit selfie segmenter (com.google.mlkit:segmentation-selfie), which is not
 * served here. It does not detect a person: its mask is computed in the plainest way, every pixel
 * foreground (confidence 1.0).
 * The options builder: detectorMode 1 = stream, 2 = single image.
 */
public class SegmenterOptionsBuilder {
    public int detectorMode = 1;
}
