package mask;

import java.nio.ByteBuffer;

/**
 * Stand-in for the ML Kit selfie segmenter (com.google.mlkit:segmentation-selfie), which is not
 * served here. It does not detect a person: its mask is computed in the plainest way, every pixel
 * foreground (confidence 1.0).
 * The mask: one float confidence per pixel (4 bytes), row by row.
 */
public class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    public SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
